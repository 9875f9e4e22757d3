/*
 * Base class for the entity DAOs. It learns the entity class from the subclass's type argument and
 * runs CRUD and Criteria queries through a Spring HibernateTemplate that is created when a session
 * factory is injected. Every operation goes through that template, so setSessionFactory must be
 * called before any other method. findAll, the paged query and the row count all build on Criteria
 * over the persistent class.
 */
package sk.elrenor.znalec.dao.hibernate;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.LockMode;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Projections;
import org.springframework.orm.hibernate3.HibernateCallback;
import org.springframework.orm.hibernate3.HibernateTemplate;

import sk.elrenor.znalec.dao.GenericDAO;

public abstract class GenericDAOHibernate<T> implements GenericDAO<T> {
    private Class<T> persistentClass;
    protected HibernateTemplate hibernateTemplate;

    @SuppressWarnings("unchecked")
    public GenericDAOHibernate(){
        // Reads the type argument from the direct superclass of the concrete DAO; for example,
        // StudentDAOHibernate gives Student.class. A subclass must extend this class directly with
        // a concrete type argument, or this cast fails.
        this.persistentClass = (Class<T>) ((ParameterizedType)getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];  //returns <T> of your DAO
    }

    public void setSessionFactory(SessionFactory sessFact){
        this.hibernateTemplate = new HibernateTemplate(sessFact);
    }

    @Override
    public Class<T> getPersistentClass(){
        return this.persistentClass;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T findById(Serializable id, boolean lock) {
        T entity;
        // When lock is set, the row is read with LockMode.UPGRADE, a pessimistic lock held until
        // the transaction ends. In either case a missing id yields null.
        if (lock) {
            entity = (T) this.hibernateTemplate.get(getPersistentClass(), id, LockMode.UPGRADE);
        } else {
            entity = (T) this.hibernateTemplate.get(getPersistentClass(), id);
        }

        return entity;
    }

    @Override
    public List<T> findAll(){
        // With no criteria given, the query has no restrictions and returns every row of the
        // entity.
        return findByCriteria();
    }

    @Override
    public T saveOrUpdate(T entity) {
        this.hibernateTemplate.saveOrUpdate(entity);
        return entity;
    }

    @Override
    public T save(T entity) {
        this.hibernateTemplate.save(entity);
        return entity;
    }

    @Override
    public T update(T entity) {
        this.hibernateTemplate.update(entity);
        return entity;
    }

    @Override
    public void delete(T entity) {
        this.hibernateTemplate.delete(entity);
    }

    public void flush() {
        this.hibernateTemplate.flush();
    }

    public void clear() {
        this.hibernateTemplate.clear();
    }

    /**
     * Method allows you to specify criterion (to make queries); useful when
     *  you don't want to write a custom "find" method.
     * @param criterion a short-hand way to add one or more
     *        {@link org.hibernate.criterion.Criterion} objects to a set.
     * @return the list of objects found or an empty list.
     */
    @SuppressWarnings("unchecked")
    protected List<T> findByCriteria(final Criterion... criterion) {
        return (List<T>) this.hibernateTemplate.execute(new HibernateCallback() {
            public Object doInHibernate(final Session session) {
                Criteria crit = session.createCriteria(GenericDAOHibernate.this.persistentClass);

                // use HibernateCallback so you don't have to open/close the session
                for (Criterion c : criterion) {
                    crit.add(c);
                }
                return crit.list();
            }
        });
    }


    public List<T> findByCriteria(int firstResult, int maxResults, DetachedCriteria criteria) {
            // firstResult is the zero-based offset and maxResults is the page size; for example,
            // 20 and 10 return rows 21 to 30.
            return this.hibernateTemplate.findByCriteria(criteria, firstResult, maxResults);
    }

    public int getNumberOfRows(final DetachedCriteria criteria) {
        return (Integer) this.hibernateTemplate.execute(new HibernateCallback() {
            public Object doInHibernate(Session session) {
                // The row-count projection is set on the passed criteria object itself, which is
                // then bound to this session and run for a single result cast to Integer.
                criteria.setProjection(Projections.rowCount());
                return criteria.getExecutableCriteria(session).uniqueResult();
            }
        });
    }

}
