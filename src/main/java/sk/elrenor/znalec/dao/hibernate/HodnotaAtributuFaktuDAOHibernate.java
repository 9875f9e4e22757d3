/*
 * Persists HodnotaAtributuFaktu entities using only the inherited generic DAO operations, with no
 * custom queries.
 */
package sk.elrenor.znalec.dao.hibernate;

import sk.elrenor.znalec.dao.HodnotaAtributuFaktuDAO;
import sk.elrenor.znalec.model.HodnotaAtributuFaktu;

public class HodnotaAtributuFaktuDAOHibernate extends GenericDAOHibernate<HodnotaAtributuFaktu> implements HodnotaAtributuFaktuDAO {

}
