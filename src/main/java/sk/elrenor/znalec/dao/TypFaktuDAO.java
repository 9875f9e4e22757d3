package sk.elrenor.znalec.dao;

import sk.elrenor.znalec.model.TypFaktu;

/**
 * Adds lookup by nazov to the GenericDAO operations.
 */
public interface TypFaktuDAO extends GenericDAO<TypFaktu> {
	/**
	 * Vyhlada TypFaktu podla nazvu.
	 * @param nazov
	 * @return TypFaktu
	 */
	TypFaktu findByName(String nazov);
}
