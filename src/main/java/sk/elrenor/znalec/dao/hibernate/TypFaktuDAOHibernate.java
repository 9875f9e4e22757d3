/*
 * Looks up a TypFaktu by nazov with its atributy and their ciselnik loaded, on top of the
 * inherited generic operations.
 */
package sk.elrenor.znalec.dao.hibernate;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.HibernateCallback;

import sk.elrenor.znalec.dao.TypFaktuDAO;
import sk.elrenor.znalec.model.TypFaktu;

public class TypFaktuDAOHibernate extends GenericDAOHibernate<TypFaktu> implements TypFaktuDAO {


    @Override
    public TypFaktu findByName(final String nazov) {
        return (TypFaktu)this.hibernateTemplate.execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {
                Criteria criteria = session.createCriteria(TypFaktu.class);
                // Joining atributy gives one row per attribute; for example, a type with four
                // attributes yields four rows, which this transformer reduces to a single TypFaktu
                // before uniqueResult.
                criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
                criteria.add(Restrictions.eq("nazov", nazov))
                        .setFetchMode("atributy", FetchMode.JOIN)
                        .setFetchMode("atributy.ciselnik", FetchMode.JOIN);
                return criteria.uniqueResult();
            }
        });
    }
}
