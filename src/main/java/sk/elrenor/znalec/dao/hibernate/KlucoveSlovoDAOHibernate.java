/*
 * Stores KlucoveSlovo entities and their weight links, VahaSlovoFakt and VahaSlovoZnalost. It
 * finds a KlucoveSlovo by nazov and lists the VahaSlovoFakt links of one KlucoveSlovo. Weight
 * links are saved directly through the shared template rather than through a DAO of their own
 * type.
 */
package sk.elrenor.znalec.dao.hibernate;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.HibernateCallback;

import sk.elrenor.znalec.dao.KlucoveSlovoDAO;
import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.VahaSlovoFakt;
import sk.elrenor.znalec.model.VahaSlovoZnalost;

public class KlucoveSlovoDAOHibernate extends GenericDAOHibernate<KlucoveSlovo> implements KlucoveSlovoDAO {


    @Override
    public void saveOrUpdateVahaSlovoFakt(VahaSlovoFakt vahaSlovoFakt) {
        this.hibernateTemplate.saveOrUpdate(vahaSlovoFakt);
    }

    @Override
    public void saveOrUpdateVahaSlovoZnalost(VahaSlovoZnalost vahaSlovoZnalost) {
        this.hibernateTemplate.saveOrUpdate(vahaSlovoZnalost);
    }

    @Override
    public KlucoveSlovo findKlucoveSlovoByNazov(final String nazov) {
        return (KlucoveSlovo)this.hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {
                Criteria crit = session.createCriteria(KlucoveSlovo.class);
                // Matches nazov exactly. uniqueResult returns null when no KlucoveSlovo has this
                // nazov and throws if several do.
                crit.add(Restrictions.eq("nazov", nazov))
                        .setFetchMode("klucoveslovo", FetchMode.JOIN);

                return crit.uniqueResult();
            }
        });
    }

    @Override
    public List<VahaSlovoFakt> findVahyFaktovKlucovehoSlova(final KlucoveSlovo klucoveSlovo) {
        return (List<VahaSlovoFakt>)this.hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {
                Criteria crit = session.createCriteria(VahaSlovoFakt.class);
                // Each returned link comes with its fakt, the fact's typFaktu, its student, and
                // the student's stupenStudia and pouzivatel loaded, so callers can read the whole
                // chain after the session closes.
                crit.add(Restrictions.eq("klucoveSlovo", klucoveSlovo))
                        .setFetchMode("fakt", FetchMode.JOIN)
                        .setFetchMode("fakt.typFaktu", FetchMode.JOIN)
                        .setFetchMode("fakt.student", FetchMode.JOIN)
                        .setFetchMode("fakt.student.stupenStudia", FetchMode.JOIN)
                        .setFetchMode("fakt.student.pouzivatel", FetchMode.JOIN);

                return crit.list();
            }
        });
    }
}
