/*
 * Data access for AtributFaktu, using only the generic operations.
 */
package sk.elrenor.znalec.dao;

import sk.elrenor.znalec.model.AtributFaktu;

public interface AtributFaktuDAO extends GenericDAO<AtributFaktu> {

}
