/*
 * Stores and queries Ciselnik entities and their HodnotaCiselnika values by code. Beyond the
 * inherited generic operations, it saves and deletes single HodnotaCiselnika objects directly
 * through the shared template. Each lookup is an HQL query with named parameters, run inside a
 * template callback, so the session is opened and closed around each call.
 */
package sk.elrenor.znalec.dao.hibernate;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.springframework.orm.hibernate3.HibernateCallback;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.model.Ciselnik;
import sk.elrenor.znalec.model.HodnotaCiselnika;

public class CiselnikDAOHibernate extends GenericDAOHibernate<Ciselnik> implements CiselnikDAO {


    @Override
    public void saveOrUpdateHodnotaCiselnika(HodnotaCiselnika hodnotaCiselnika) {
        hibernateTemplate.saveOrUpdate(hodnotaCiselnika);
    }

    @Override
    public void deleteHodnotaCiselnika(HodnotaCiselnika hodnotaCiselnika) {
        hibernateTemplate.delete(hodnotaCiselnika);
    }

    @Override
    public Ciselnik getCiselnikByKod(final String kodCiselnika) {
        return (Ciselnik) hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {
                // The left outer join keeps a Ciselnik that has no values. It also loads
                // hodnotyCiselnika in the same query, so the collection can be read after the
                // session closes. An unknown code gives null.
                Query query = session.createQuery("from Ciselnik ciselnik" +
                        " left outer join fetch ciselnik.hodnotyCiselnika" +
                        " where kodCiselnika=:kodCiselnika");
                query.setString("kodCiselnika", kodCiselnika);

                return query.uniqueResult();
            }
        });
    }

    @Override
    public HodnotaCiselnika getHodnotaCiselnikaByKod(final String kodCiselnika, final String kodHodnoty) {
        return (HodnotaCiselnika) hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {
                // A value is matched by its own kod within the Ciselnik named by kodCiselnika, so
                // the same kod may occur in different lists. No match returns null.
                Query query = session.createQuery("from HodnotaCiselnika" +
                        " where kod=:kodHodnoty and ciselnik.kodCiselnika=:kodCiselnika");
                query.setString("kodCiselnika", kodCiselnika);
                query.setString("kodHodnoty", kodHodnoty);

                return query.uniqueResult();
            }
        });
    }

    @Override
    public List<HodnotaCiselnika> getHodnotyCiselnika(final String kodCiselnika) {
        return (List<HodnotaCiselnika>)hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {
                Query query = session.createQuery("from HodnotaCiselnika" +
                        " where ciselnik.kodCiselnika=:kodCiselnika");
                query.setString("kodCiselnika", kodCiselnika);

                // Returns an empty list when no Ciselnik has the given code.
                return query.list();
            }
        });
    }
}
