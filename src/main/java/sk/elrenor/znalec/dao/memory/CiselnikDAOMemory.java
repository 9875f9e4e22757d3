/*
 * Keeps code lists in memory and looks them up, or their values, by code. The constructor seeds
 * two lists, one under PREDMET_ZNAMKA and one under TYP_UKONCENIA. Lookups check the code with
 * Spring's Assert, which throws IllegalArgumentException on null. An unknown code also throws
 * IllegalArgumentException instead of returning null.
 */
package sk.elrenor.znalec.dao.memory;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.Assert;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.model.Ciselnik;
import sk.elrenor.znalec.model.HodnotaCiselnika;

/**
 * Trieda pre ciselniky pracujuca s pamatou
 * @todo Implementacia
 */
public class CiselnikDAOMemory extends GenericDAOMemory<Ciselnik> implements CiselnikDAO{
	/**
	 * This is a separate list from the inherited entities, so findAll, save and delete from the
	 * generic base never see these code lists.
	 */
	private List<Ciselnik> ciselniky = new ArrayList<Ciselnik>();
	
	/**
	 * KOnstruktor, pre testovacie ucely vytvori nekolko ciselnikov
	 */
	public CiselnikDAOMemory(){
		// Each value is built with a back reference to its owning list and then added through
		// pridajHodnotuCiselnika.
		Ciselnik c1 = new Ciselnik(PREDMET_ZNAMKA, true, "Známka z predmetu");
		c1.pridajHodnotuCiselnika(new HodnotaCiselnika(1.0, "A", "A", c1));
		c1.pridajHodnotuCiselnika(new HodnotaCiselnika(1.5, "B", "B", c1));
		c1.pridajHodnotuCiselnika(new HodnotaCiselnika(2.0, "C", "C", c1));
		c1.pridajHodnotuCiselnika(new HodnotaCiselnika(2.5, "D", "D", c1));
		c1.pridajHodnotuCiselnika(new HodnotaCiselnika(3.0, "E", "E", c1));
		c1.pridajHodnotuCiselnika(new HodnotaCiselnika(4.0, "FX", "FX", c1));
		ciselniky.add(c1);
		
		Ciselnik c2 = new Ciselnik(TYP_UKONCENIA, true, "Spôsob ukončenia predmetu");
		c2.pridajHodnotuCiselnika(new HodnotaCiselnika(1.0, "Z", "zápočet", c2));
		c2.pridajHodnotuCiselnika(new HodnotaCiselnika(1.5, "KZ", "klasifikovaný zápočet", c2));
		c2.pridajHodnotuCiselnika(new HodnotaCiselnika(3.0, "S", "skúška", c2));
		c2.pridajHodnotuCiselnika(new HodnotaCiselnika(5.0, "ŠS", "štátna skúška", c2));
		ciselniky.add(c2);
	}
	
	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.CiselnikDAO#getCiselnikByKod(java.lang.String)
	 */
	@Override
	public Ciselnik getCiselnikByKod(String kod) {
		Assert.notNull(kod, "Kod musi byt zadany");
		
		// Scans in insertion order and returns the first list whose code equals kod.
		for(Ciselnik c : ciselniky){
			if(kod.equals(c.getKodCiselnika())){
				return c;
			}
		}
		
		throw new IllegalArgumentException("Ciselnik s kodom " + kod + " neexistuje!");
	}



	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.CiselnikDAO#saveOrUpdateHodnotaCiselnika(sk.elrenor.znalec.model.HodnotaCiselnika)
	 */
	@Override
	public void saveOrUpdateHodnotaCiselnika(HodnotaCiselnika hodnota) {

	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.CiselnikDAO#deleteHodnotaCiselnika(sk.elrenor.znalec.model.HodnotaCiselnika)
	 */
	@Override
	public void deleteHodnotaCiselnika(HodnotaCiselnika hodnota) {
		// The owner must be read before the back reference is cleared, because the following line
		// nulls it.
		hodnota.getCiselnik().getHodnotyCiselnika().remove(hodnota);
		hodnota.setCiselnik(null);
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.CiselnikDAO#getHodnotaCiselnikaByKod(java.lang.String, java.lang.String)
	 */
	@Override
	public HodnotaCiselnika getHodnotaCiselnikaByKod(String kodCiselnika,
			String kod) {
		// Only kod is asserted; a null kodCiselnika never equals a stored code, so the call ends
		// in the not-found exception.
		Assert.notNull(kod, "Kod musi byt zadany");
		
		for(Ciselnik c : ciselniky){
			for(HodnotaCiselnika h : c.getHodnotyCiselnika()){
				// The value code is matched only within the code list of the given code.
				if(kod.equals(h.getKod()) && c.getKodCiselnika().equals(kodCiselnika)){
					return h;
				}
			}
		}
		
		throw new IllegalArgumentException("Hodnota ciselnika s kodom " + kod + " neexistuje!");
			
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.CiselnikDAO#getHodnotyCiselnika(java.lang.String)
	 */
	@Override
	public List<HodnotaCiselnika> getHodnotyCiselnika(String kod) {
		Assert.notNull(kod, "Kod musi byt zadany");
		
		for(Ciselnik c : ciselniky){
			if(kod.equals(c.getKodCiselnika())){
				// Returns the list object that the code list itself hands out.
				return c.getHodnotyCiselnika();
			}
		}
		
		throw new IllegalArgumentException("Ciselnik s kodom " + kod + " neexistuje!");
	}

}
