/*
 * Persists Pedagog entities using only the inherited generic DAO operations.
 */
package sk.elrenor.znalec.dao.hibernate;

import sk.elrenor.znalec.dao.PedagogDAO;
import sk.elrenor.znalec.model.Pedagog;

public class PedagogDAOHibernate extends GenericDAOHibernate<Pedagog> implements PedagogDAO {
}
