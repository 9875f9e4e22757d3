package sk.elrenor.znalec.services;

import java.util.List;

import sk.elrenor.znalec.model.KlucoveSlovo;

/**
 * Rozhranie pre servicu nad triedou {@link KlucoveSlovo}
 * 
 */
public interface KlucoveSlovoService {
	/**
	 * Vráti všetky kľúčové slová
	 * 
	 * @return zoznam všetkých kľúčových slov
	 */
	List<KlucoveSlovo> getAll();
	/**
	 * Načíta objekt {@link KlucoveSlovo} podľa jeho názvu
	 * 
	 * @param slovo názov sa získa z tohto objektu 
	 * @return načítané kľúčové slovo s daným názvom
	 */
	KlucoveSlovo inicializujKlucoveSlovo(KlucoveSlovo slovo);
	/**
	 * Vymaže kľúčové slovo z DB
	 * 
	 * @param slovo
	 * klúčové slovo, ktoré sa má z DB vymazať
	 */
	void vymazKlucoveSlovo(KlucoveSlovo slovo);

	/**
	 * Uloží klúčové slovo do DB
	 * 
	 * @param slovo klúčové slovo, ktoré sa má uložiť
	 */
	public void ulozKlucoveSlovo(KlucoveSlovo slovo) throws BusinessException;


}
