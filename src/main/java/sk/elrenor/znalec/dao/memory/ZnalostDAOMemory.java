/*
 * Holds knowledge entries in memory, seeding two samples with weighted keywords into the inherited
 * entities list, where findAll returns them. getZnalostWithFetch hands back its argument
 * unchanged. Per-pedagog lookup copies that pedagog's predefined entries, and the global lookup
 * returns null.
 */
package sk.elrenor.znalec.dao.memory;

import java.util.ArrayList;
import java.util.List;

import sk.elrenor.znalec.dao.ZnalostDAO;
import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.VahaSlovoZnalost;
import sk.elrenor.znalec.model.Znalost;

/**
 * Trieda na DAO objekty pre znalosti.
 * Pracuje s pamatou.
 * @todo  Implementacia
 */
public class ZnalostDAOMemory extends GenericDAOMemory<Znalost> implements ZnalostDAO{

	/**
	 * Vytvori zoznam preddefinovanych znalosti pre testovacie ucely
	 */
	public ZnalostDAOMemory(){
		// In each sample the weights add up to 100: 20 + 80 for Java, and 45 + 45 + 10 for the
		// second entry.
		List<VahaSlovoZnalost> vahy = new ArrayList<VahaSlovoZnalost>();
		Znalost z = new Znalost("Java");
		KlucoveSlovo k = new KlucoveSlovo("Eclipse");
		KlucoveSlovo k2 = new KlucoveSlovo("Java");
		VahaSlovoZnalost v1 = new VahaSlovoZnalost(z, k, 20.0);
		VahaSlovoZnalost v2 = new VahaSlovoZnalost(z, k2, 80.0);
		vahy.add(v1);
		vahy.add(v2);
		z.setVahySlov(vahy);
		entities.add(z);
		
		// A fresh weight list is needed; reusing the first one would also change the Java entry's
		// weights.
		vahy = new ArrayList<VahaSlovoZnalost>();
		z = new Znalost("Objektovo-orientované programovanie");
		// A new Java keyword object is created, so the two entries do not share one KlucoveSlovo
		// instance.
		k = new KlucoveSlovo("Java");
		k2 = new KlucoveSlovo("C#");
		KlucoveSlovo k3 = new KlucoveSlovo("UML");
		v1 = new VahaSlovoZnalost(z, k, 45.0);
		v2 = new VahaSlovoZnalost(z, k2, 45.0);
		VahaSlovoZnalost v3 = new VahaSlovoZnalost(z, k3, 10.0);
		vahy.add(v1);
		vahy.add(v2);
		vahy.add(v3);
		z.setVahySlov(vahy);
		entities.add(z);
	}
	
	
	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.ZnalostDAO#getZnalostWithFetch(sk.elrenor.znalec.model.Znalost)
	 */
	@Override
	public Znalost getZnalostWithFetch(Znalost znalost) {
		
		return znalost;
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.ZnalostDAO#getZnalostiPedagoga(sk.elrenor.znalec.model.Pedagog)
	 */
	@Override
	public List<Znalost> getZnalostiPedagoga(Pedagog pedagog) {
		
		// Copies into a new ArrayList, so adding to or removing from the result leaves the
		// pedagog's collection unchanged.
		return new ArrayList<Znalost>(pedagog.getPreddefZnalosti());
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.ZnalostDAO#getGlobalneZnalosti()
	 */
	@Override
	public List<Znalost> getGlobalneZnalosti() {
		// Returns null, not an empty list; global entries are not looked up in entities.
		return null;
	}

}
