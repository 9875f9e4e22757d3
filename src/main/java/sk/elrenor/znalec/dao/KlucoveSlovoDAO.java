package sk.elrenor.znalec.dao;

import java.util.List;

import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.VahaSlovoFakt;
import sk.elrenor.znalec.model.VahaSlovoZnalost;

/**
 * VahaSlovoFakt and VahaSlovoZnalost have their own save methods because GenericDAO here is typed
 * to KlucoveSlovo only.
 */
public interface KlucoveSlovoDAO extends GenericDAO<KlucoveSlovo> {
	/**
	 * Ulozi alebo aktualizuje vahu klucoveho slova pre fakt.
	 * @param vahaSlovoFakt
	 */
	void saveOrUpdateVahaSlovoFakt(VahaSlovoFakt vahaSlovoFakt);
	/**
	 * Ulozi alebo aktualizuje vahu klucoveho slova pre znalost.
	 * @param vahaSlovoZnalost
	 */
	void saveOrUpdateVahaSlovoZnalost(VahaSlovoZnalost vahaSlovoZnalost);
	/**
	 * Vyhlada klucove slovo daneho nazova vrati ho
	 * @param nazov klucoveho slova
	 * @return KlucoveSlovo objekt
	 */
	public KlucoveSlovo findKlucoveSlovoByNazov(String nazov);
	/**
	 * Najde vahy faktov pre dane klucove slovo.
	 * @param k klucove slovo
	 * @return List VahaSlovoFakt
	 */
	public List<VahaSlovoFakt> findVahyFaktovKlucovehoSlova(KlucoveSlovo k);
}
