package sk.elrenor.znalec.services;

import java.util.Locale;

/**
 * Trieda obsluhujúca prístup k spracovaniu kĺúčov správ, napr. chybových
 * 
 */
public interface LocalizationService {

	/**
	 * Získa z lokalizačného zdroja chybovu správu zodpovedajúcu zadaným
	 * parametrom
	 * 
	 * @param code
	 *            kód správy
	 * @param args
	 *            parametre správy
	 * @param loc
	 *            lokalizácia
	 * @return converted String message
	 */
	public String getLocalizedMessage(String code, Object[] args, Locale loc);
}
