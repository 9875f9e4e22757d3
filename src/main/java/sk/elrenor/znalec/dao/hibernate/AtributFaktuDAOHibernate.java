/*
 * Persists AtributFaktu entities using only the inherited generic DAO operations.
 */
package sk.elrenor.znalec.dao.hibernate;

import sk.elrenor.znalec.dao.AtributFaktuDAO;
import sk.elrenor.znalec.model.AtributFaktu;

public class AtributFaktuDAOHibernate extends GenericDAOHibernate<AtributFaktu> implements AtributFaktuDAO {
}
