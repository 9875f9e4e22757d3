/*
 * Reads Znalost entities with Hibernate Criteria queries. Each query runs inside a
 * HibernateCallback passed to the inherited hibernateTemplate, which supplies the Session. Entries
 * can be fetched by owning pedagog, fetched singly by primary key, or fetched as global entries
 * that have no pedagog. The last two also join-fetch the word weights and their keywords.
 */
package sk.elrenor.znalec.dao.hibernate;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.HibernateCallback;

import sk.elrenor.znalec.dao.ZnalostDAO;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Znalost;

/** 
 * Trieda na DAO objektov triedy Znalost.
 * 
 */
public class ZnalostDAOHibernate extends GenericDAOHibernate<Znalost> implements ZnalostDAO {

	/** Prekrytie
	 * @see sk.elrenor.znalec.dao.ZnalostDAO#getZnalostiPedagoga(sk.elrenor.znalec.model.Pedagog)
	 */
	@Override
	public final List<Znalost> getZnalostiPedagoga(final Pedagog pedagog) {
		return (List<Znalost>)hibernateTemplate.execute(new HibernateCallback() {
			@Override
			public Object doInHibernate(Session sess) {

				Criteria criteria = sess.createCriteria(Znalost.class);
				// No join fetch is set here, so the transformer only keeps each Znalost once in
				// the result list.
				criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
				criteria.add(Restrictions.eq("pedagog", pedagog));

				return criteria.list();
			}});
	}
	
	/** Prekrytie
	 * @see sk.elrenor.znalec.dao.ZnalostDAO#getZnalostWithFetch(sk.elrenor.znalec.model.Znalost)
	 */
	@Override
	public final Znalost getZnalostWithFetch(final Znalost znalost) {
		return (Znalost)hibernateTemplate.execute(new HibernateCallback() {
			@Override
			public Object doInHibernate(Session sess) {

				Criteria criteria = sess.createCriteria(Znalost.class);
				criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
				// Matches on the PK of the passed object, so only its key is used and the rest of
				// its state is ignored.
				criteria.add(Restrictions.eq("PK", znalost.getPK()));
				// Both levels are join-fetched so the returned entry already carries its weights
				// and their keywords. The distinct transformer then collapses the repeated joined
				// rows into one root.
				criteria.setFetchMode("vahySlov", FetchMode.JOIN).setFetchMode("vahySlov.klucoveSlovo", FetchMode.JOIN);

				// Gives null when no entry has that PK.
				return criteria.uniqueResult();
			}});		
		
	}

	/**  Metoda vracajuca zoznam vsetkych globalnych znalosti.
	 * @see sk.elrenor.znalec.dao.ZnalostDAO#getGlobalneZnalosti()
	 */
	@Override
	public List<Znalost> getGlobalneZnalosti() {
		return (List<Znalost>)hibernateTemplate.execute(new HibernateCallback() {
			@Override
			public Object doInHibernate(Session sess) {

				Criteria criteria = sess.createCriteria(Znalost.class);
				criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
				// Global entries are exactly those with no pedagog set.
				criteria.add(Restrictions.isNull("pedagog"));
				criteria.setFetchMode("vahySlov", FetchMode.JOIN).setFetchMode("vahySlov.klucoveSlovo", FetchMode.JOIN);

				return criteria.list();
			}});
	}

}
