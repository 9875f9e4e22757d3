/*
 * Fills the inherited entities list with four sample fact types: Projekt, Školenie, Predmet and
 * Publikácia. Each attribute is created with a reference to its type and added through
 * pridajAtribut. The Predmet type needs the TYP_UKONCENIA and PREDMET_ZNAMKA code lists from the
 * given CiselnikDAO, so that DAO must already hold them when this constructor runs. With
 * CiselnikDAOMemory, its constructor creates both lists. findByName does no lookup.
 */
package sk.elrenor.znalec.dao.memory;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.dao.TypFaktuDAO;
import sk.elrenor.znalec.model.BoolovskyAtribut;
import sk.elrenor.znalec.model.CelociselnyAtribut;
import sk.elrenor.znalec.model.Ciselnik;
import sk.elrenor.znalec.model.CiselnikovyAtribut;
import sk.elrenor.znalec.model.DatumovyAtribut;
import sk.elrenor.znalec.model.TextovyAtribut;
import sk.elrenor.znalec.model.TypFaktu;

/**
 * Trida objektu DAO pre manipulaciu s typmi faktov
 * 
 * Pracuje s pamatou
 * @todo implementacia
 */
public class TypFaktuDAOMemory extends GenericDAOMemory<TypFaktu> implements TypFaktuDAO{
	
	/**
	 * Konstruktor, ktory vypln DAO objekt typmi faktov, ako vzory
	 */
	public TypFaktuDAOMemory(CiselnikDAO ciselnikDao){
		TypFaktu p = new TypFaktu("Projekt", null, null);
		p.pridajAtribut(new TextovyAtribut("Názov", true, p));
		// Uses the constructor without the boolean flag, unlike the other text attributes.
		p.pridajAtribut(new TextovyAtribut("Jazyk", p));
		CelociselnyAtribut dlzka = new CelociselnyAtribut("Dĺžka", true, p);
		// The lower bound of 1 is set only on Projekt's length; Školenie's Dĺžka gets none.
		dlzka.setMinimalnaHodnota(1L);
		p.pridajAtribut(dlzka);
		p.pridajAtribut(new BoolovskyAtribut("Školský", true, p));
		entities.add(p);
		
		TypFaktu s = new TypFaktu("Školenie", null, null);
		s.pridajAtribut(new TextovyAtribut("Názov", true, s));
		s.pridajAtribut(new CelociselnyAtribut("Dĺžka", true, s));
		s.pridajAtribut(new CelociselnyAtribut("Level", true, s));
		s.pridajAtribut(new TextovyAtribut("Školiteľ", true, s));
		s.pridajAtribut(new TextovyAtribut("Ukončenie", true, s));
		// Školenie is the only sample type with a date attribute.
		s.pridajAtribut(new DatumovyAtribut("Dátum absolvovania", true, s));
		entities.add(s);
		
		TypFaktu pred = new TypFaktu("Predmet", null, null);
		pred.pridajAtribut(new TextovyAtribut("Názov", true, pred));
		pred.pridajAtribut(new TextovyAtribut("ID", true, pred));
		pred.pridajAtribut(new TextovyAtribut("Kód", true, pred));
		pred.pridajAtribut(new TextovyAtribut("Odbor", true, pred));
		pred.pridajAtribut(new CelociselnyAtribut("Počet kreditov", true, pred));
		pred.pridajAtribut(new CelociselnyAtribut("Semester", true, pred));
		pred.pridajAtribut(new CelociselnyAtribut("Stupeň štúdia", true, pred));
		// getCiselnikByKod throws IllegalArgumentException if the list is missing, which aborts
		// construction of the whole DAO.
		Ciselnik c2 = ciselnikDao.getCiselnikByKod(CiselnikDAO.TYP_UKONCENIA);
		// The code-list attribute takes its allowed values from the fetched list, here the four
		// ways of ending a course.
		pred.pridajAtribut(new CiselnikovyAtribut(c2, "Typ ukončenia", pred));
		pred.pridajAtribut(new TextovyAtribut("Zameranie", true, pred));
		Ciselnik c1 = ciselnikDao.getCiselnikByKod(CiselnikDAO.PREDMET_ZNAMKA);
		pred.pridajAtribut(new CiselnikovyAtribut(c1, "Známka", pred));
		entities.add(pred);
		
		TypFaktu pub = new TypFaktu("Publikácia", null, null);
		pub.pridajAtribut(new TextovyAtribut("Názov", true, pub));
		pub.pridajAtribut(new TextovyAtribut("ISBN", true, pub));
		pub.pridajAtribut(new CelociselnyAtribut("Počet citácií", true, pub));
		pub.pridajAtribut(new CelociselnyAtribut("Počet strán", true, pub));
		pub.pridajAtribut(new CelociselnyAtribut("Rok", true, pub));
		pub.pridajAtribut(new TextovyAtribut("Vydavateľ", true, pub));
		entities.add(pub);
		
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.TypFaktuDAO#findByName(java.lang.String)
	 */
	@Override
	public TypFaktu findByName(String name) {
		
		// Ignores name and returns null, even for a name seeded above such as "Projekt".
		return null;
	}

}
