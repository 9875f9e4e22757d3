/*
 * Data access for HodnotaAtributuFaktu, using only the generic operations.
 */
package sk.elrenor.znalec.dao;

import sk.elrenor.znalec.model.HodnotaAtributuFaktu;

public interface HodnotaAtributuFaktuDAO extends GenericDAO<HodnotaAtributuFaktu> {

}
