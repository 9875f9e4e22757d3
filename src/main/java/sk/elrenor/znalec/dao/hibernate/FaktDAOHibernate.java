/*
 * Loads Fakt and TypFaktu entities together with the associations that callers read after the
 * session ends, using HQL or Criteria queries inside template callbacks. Join-fetching a
 * collection returns one row per element, so several queries apply a distinct-root-entity
 * transformer to get each Fakt once. getFaktWithFetch also touches lazy keyword links while its
 * session is still open.
 */
package sk.elrenor.znalec.dao.hibernate;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.HibernateCallback;

import sk.elrenor.znalec.dao.FaktDAO;
import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Potvrdenie;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.model.TypFaktu;
import sk.elrenor.znalec.model.VahaSlovoFakt;

public class FaktDAOHibernate extends GenericDAOHibernate<Fakt> implements FaktDAO {



    @Override
    public final List<Fakt> getFaktyStudenta(final long idStudenta){
        return (List<Fakt>) hibernateTemplate.execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {
                // The inner join fetch loads each fact's typFaktu in the same query, so facts with
                // no typFaktu are left out of the result.
                return session.createQuery("from Fakt fakt inner join fetch fakt.typFaktu where fakt.student.id = :idStudenta")
                        .setParameter("idStudenta", idStudenta).list();
            }
        });
    }

    @Override
    public final Fakt getFaktWithFetch(final Fakt fakt){
        return (Fakt) hibernateTemplate.execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {
                Criteria criteria = session.createCriteria(Fakt.class);
                // Join-fetching hodnoty and typFaktu.atributy yields one row per element. For
                // example, a Fakt with three hodnoty gives three rows, which this transformer
                // collapses into one Fakt before uniqueResult.
                criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
                criteria.add(Restrictions.eq("PK", fakt.getPK()))
                        .setFetchMode("hodnoty", FetchMode.JOIN)
                        .setFetchMode("hodnoty.hodnota", FetchMode.JOIN)
                        .setFetchMode("typFaktu", FetchMode.JOIN)
                        .setFetchMode("typFaktu.atributy", FetchMode.JOIN)
                        .setFetchMode("typFaktu.atributy.ciselnik", FetchMode.JOIN)
                        .setFetchMode("potvrdzujuciPedagog", FetchMode.JOIN)
                        .setFetchMode("potvrdzujuciPedagog.pouzivatel", FetchMode.JOIN);
                Fakt result = (Fakt)criteria.uniqueResult();
                // Reading each keyword's nazov forces vahySlov and their KlucoveSlovo to load
                // while the session is open, so callers can use them after it closes.
                for (VahaSlovoFakt vaha : result.getVahySlov()) {
                    vaha.getKlucoveSlovo().getNazov();
                }
                return result;
            }
        });
    }

    @Override
    public final TypFaktu getTypFaktuWithFetch(final TypFaktu typFaktu){
        return (TypFaktu) hibernateTemplate.execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {
                Criteria criteria = session.createCriteria(TypFaktu.class);
                // Reloads the type by PK with atributy and each attribute's ciselnik fetched, and
                // returns that loaded instance rather than the one passed in.
                criteria.add(Restrictions.eq("PK", typFaktu.getPK()))
                        .setFetchMode("atributy", FetchMode.JOIN)
                        .setFetchMode("atributy.ciselnik", FetchMode.JOIN);
                return criteria.uniqueResult();
            }
        });
    }

    @Override
    public List<Fakt> getFaktyNaPotvrdenie(final Pedagog pedagog) {
        return (List<Fakt>)hibernateTemplate.execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {
                Criteria criteria = session.createCriteria(Fakt.class);
                criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
                // Only facts whose potvrdenie is CAKA_NA_POTVRDENIE and whose potvrdzujuciPedagog
                // is the given Pedagog are returned, with typFaktu, student and student.pouzivatel
                // fetched.
                criteria.add(Restrictions.eq("potvrdenie", Potvrdenie.CAKA_NA_POTVRDENIE));
                criteria.add(Restrictions.eq("potvrdzujuciPedagog", pedagog))
                        .setFetchMode("typFaktu", FetchMode.JOIN)
                        .setFetchMode("student", FetchMode.JOIN)
                        .setFetchMode("student.pouzivatel", FetchMode.JOIN);
                return criteria.list();
            }
        });
    }

    @Override
    public List<Fakt> getFaktyStudentaSKlucovymiSlovami(final Student student) {
        return (List<Fakt>)hibernateTemplate.execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {
                Criteria criteria = session.createCriteria(Fakt.class);
                criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
                // Every fact of the student, with keyword weights and their keywords fetched.
                criteria.add(Restrictions.eq("student", student))
                        .setFetchMode("typFaktu", FetchMode.JOIN)
                        .setFetchMode("vahySlov", FetchMode.JOIN)
                        .setFetchMode("vahySlov.klucoveSlovo", FetchMode.JOIN);
                return criteria.list();
            }
        });
    }

    @Override
    public List<Fakt> getFaktyPodlaTypuFaktu(final TypFaktu typFaktu) {
        return (List<Fakt>)hibernateTemplate.execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {
                Criteria criteria = session.createCriteria(Fakt.class);
                criteria.setResultTransformer(Criteria.DISTINCT_ROOT_ENTITY);
                // Only typFaktu is fetched; hodnoty and vahySlov stay lazy.
                criteria.add(Restrictions.eq("typFaktu", typFaktu))
                        .setFetchMode("typFaktu", FetchMode.JOIN);
                return criteria.list();
            }
        });
    }

    @Override
    public List<String> getNazvyFaktovPodlaTypuFaktu(final TypFaktu typFaktu) {
        return (List<String>)hibernateTemplate.execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {
                // Each distinct nazov used with this type appears once, as a plain string rather
                // than an entity.
                return session
                        .createQuery("select distinct nazov from Fakt where typFaktu=:typFaktu")
                        .setParameter("typFaktu", typFaktu).list();
            }
        });
    }



}
