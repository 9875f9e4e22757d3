/*
 * Runs one native SQL select on PRENOS.C_PREDMETY_FIIT through a HibernateTemplate built from the
 * injected session factory, and prints every row to standard output. It does not extend the
 * generic DAO base.
 */
package sk.elrenor.znalec.dao.hibernate;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.HibernateTemplate;

import sk.elrenor.znalec.dao.AisDAO;

public class AisDAOHibernate implements AisDAO {
    protected HibernateTemplate hibernateTemplate;

    /**
     * This must be called before pokus, because the template is created only here.
     */
    public void setSessionFactory(SessionFactory sessFact){
        this.hibernateTemplate = new HibernateTemplate(sessFact);
    }

    @Override
    public void pokus() {
        hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {
                SQLQuery query = session.createSQLQuery("select * from PRENOS.C_PREDMETY_FIIT");
                System.out.println(java.util.Arrays.deepToString(query.list().toArray()));
                return null;
            }
        });
    }
}
