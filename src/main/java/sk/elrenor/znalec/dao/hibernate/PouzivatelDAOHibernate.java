/*
 * Handles Pouzivatel accounts: password checks and changes, login and id availability, and loading
 * Pouzivatel, Student and Pedagog records with the associations callers need. Password checks and
 * the password change run native SQL on the pouzivatel table, while the loaders use HQL or
 * Criteria with join fetches. autentifikujPouzivatela first counts the rows matching login and
 * heslo, and only then calls getAutentifikovanyPouzivatel. A successful check therefore returns
 * the Pouzivatel with student and stupenStudia fetched.
 */
package sk.elrenor.znalec.dao.hibernate;

import java.math.BigInteger;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.FetchMode;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.hibernate.criterion.Restrictions;
import org.springframework.orm.hibernate3.HibernateCallback;

import sk.elrenor.znalec.dao.PouzivatelDAO;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;

public class PouzivatelDAOHibernate extends GenericDAOHibernate<Pouzivatel> implements PouzivatelDAO {

    @Override
    public Pouzivatel autentifikujPouzivatela(final String login, final String heslo) {
        return (Pouzivatel)this.hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {
                // The count is cast to BigInteger. Only exactly one matching row counts as
                // success; zero or several matches return null.
                SQLQuery query = session.createSQLQuery(
                        "select count(*) from pouzivatel where login=:login and heslo=:heslo");

                query.setParameter("login", login);
                query.setParameter("heslo", heslo);
                if (((BigInteger)query.uniqueResult()).equals(BigInteger.ONE)) {
                    return getAutentifikovanyPouzivatel(login);
                }
                return null;

            }
        });

    }

    @Override
    public Pouzivatel getAutentifikovanyPouzivatel(final String login) {
        return (Pouzivatel)this.hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {
                Criteria criteria = session.createCriteria(Pouzivatel.class);
                // Matches login exactly and join-fetches student and student.stupenStudia. Returns
                // null when the login is unknown.
                criteria.add(Restrictions.eq("login",login))
                        .setFetchMode("student", FetchMode.JOIN)
                        .setFetchMode("student.stupenStudia", FetchMode.JOIN);

                return criteria.uniqueResult();
            }
        });
    }

    @Override
    public int getPocetPouzivatelov() {
        return (Integer)this.hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {

                Query query = session.createQuery("select count(pouzivatel) from Pouzivatel pouzivatel");
                // The HQL count is a Long, narrowed to int for the return value.
                return ((Long) query.uniqueResult()).intValue();
            }
        });
    }

    @Override
    public List<Pedagog> getPedagogovia() {
        return (List<Pedagog>)this.hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {
                Criteria criteria = session.createCriteria(Pedagog.class);
                // Each Pedagog comes with its pouzivatel joined, so it can be read after the
                // session closes.
                criteria.setFetchMode("pouzivatel", FetchMode.JOIN);
                return criteria.list();
            }
        });
    }

    @Override
    public void updateStudent(Student student) {
        this.hibernateTemplate.update(student);
    }

    @Override
    public void updatePedagog(Pedagog pedagog) {
        this.hibernateTemplate.update(pedagog);
    }

    @Override
    public boolean jeLoginVolny(final String login) {
        return (Boolean)this.hibernateTemplate.execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {

                Query query = session.createQuery("select count(*) from Pouzivatel where login=:login");
                query.setParameter("login", login);
                // A login is free only when the count of Pouzivatel rows with it is zero.
                return((Long) query.uniqueResult()).longValue() == 0;
            }
        });
    }


    @Override
    public boolean jeIDVolne(final Long id) {
        return (Boolean)this.hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {
                // Looks for the id among Student rows only, not among all Pouzivatel rows; returns
                // true when no Student has it.
                Query query = session.createQuery("select count(*) from Student where id=:id");
                query.setParameter("id", id);
                return((Long) query.uniqueResult()).longValue() == 0;
            }
        });
    }

    @Override
    public Pouzivatel inicializujPouzivatela(final Pouzivatel pouzivatel) {
        return (Pouzivatel)this.hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {
                Criteria criteria = session.createCriteria(Pouzivatel.class);
                // Reloads by PK with student and stupenStudia fetched, and returns that instance.
                // The argument is used only for its PK.
                criteria.add(Restrictions.eq("PK", pouzivatel.getPK()))
                        .setFetchMode("student", FetchMode.JOIN)
                        .setFetchMode("student.stupenStudia", FetchMode.JOIN);
                return criteria.uniqueResult();
            }
        });
    }

    @Override
    public void vymazStudenta(Student student) {
        this.hibernateTemplate.delete(student);
    }

    @Override
    public void vymazPedagoga(Pedagog pedagog) {
        this.hibernateTemplate.delete(pedagog);
    }

    @Override
    public Pedagog inicializujPedagoga(final Pedagog pedagog) {
        return (Pedagog)this.hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {
                Criteria criteria = session.createCriteria(Pedagog.class);
                // Reloads by PK with the preddefZnalosti collection fetched, and returns the new
                // instance.
                criteria.add(Restrictions.eq("PK", pedagog.getPK()))
                        .setFetchMode("preddefZnalosti", FetchMode.JOIN);
                return criteria.uniqueResult();
            }
        });
    }

    @Override
    public Student getStudentById(final long id) {
        return (Student)this.hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {
                Criteria criteria = session.createCriteria(Student.class);
                // Returns null when no Student has this id, the same id that jeIDVolne checks.
                criteria.add(Restrictions.eq("id",id));
                return criteria.uniqueResult();
            }
        });
    }

    @Override
    public Pouzivatel getPouzivatelByPK(final Long pk) {
        return (Pouzivatel)this.hibernateTemplate.execute(new HibernateCallback() {
            @Override
            public Object doInHibernate(Session session) {
                Criteria criteria = session.createCriteria(Pouzivatel.class);
                // Returns null when no Pouzivatel has this PK; no associations are fetched.
                criteria.add(Restrictions.eq("PK",pk));
                return criteria.uniqueResult();
            }
        });
    }

    @Override
    public void nastavPouzivateloviHeslo(final Long pkPouzivatela, final String zasifrovaneHeslo) {
        this.hibernateTemplate.execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {
                // The given heslo value is written as is by native SQL. A Pouzivatel already
                // loaded in the session is not refreshed and keeps its old heslo.
                SQLQuery query = session.createSQLQuery("update pouzivatel set heslo = :heslo where PK = :PK");
                query.setParameter("heslo", zasifrovaneHeslo);
                query.setParameter("PK", pkPouzivatela);

                // Zero updated rows means no Pouzivatel has this PK. The template translates the
                // HibernateException into a Spring data access exception.
                if(query.executeUpdate() == 0)
                    throw new HibernateException("Changing password was unsuccessful!");

                return null;
            }
        });
    }

    @Override
    public boolean zhodujeSaZasifrovaneHeslo(final String zasifrovaneHeslo, final Long pkPouzivatela) {
        return (Boolean)this.hibernateTemplate.execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {
                SQLQuery query = session.createSQLQuery("select count(*) from pouzivatel where heslo=:heslo and PK = :PK");
                query.setParameter("heslo", zasifrovaneHeslo);
                query.setParameter("PK", pkPouzivatela);

                // Returns true only when exactly one row has both this PK and this heslo.
                return ((BigInteger)query.uniqueResult()).equals(BigInteger.ONE);
            }
        });
    }

    @Override
    public List<Student> najdiStudentovPodlaFaktu(final String nazovFaktu) {
        return (List<Student>)this.hibernateTemplate.execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {
                // The exists subquery returns each Student once, even with several facts of that
                // nazov. The inner joins drop students without a pouzivatel or stupenStudia.
                return session.createQuery("from Student student inner join fetch student.pouzivatel inner join fetch student.stupenStudia " +
                        "where exists (from Fakt fakt where fakt.student = student and fakt.nazov = :nazov)").
                        setParameter("nazov", nazovFaktu).list();
            }
        });
    }

}
