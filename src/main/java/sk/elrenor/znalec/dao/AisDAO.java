package sk.elrenor.znalec.dao;

/**
 * Declares a single method that takes and returns nothing.
 */
public interface AisDAO {

	/**
	 * Pokusna metoda.
	 */
	void pokus();

}
