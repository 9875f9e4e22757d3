/*
 * Common operations each DAO inherits, typed by entity class; findById also takes a lock flag.
 */
package sk.elrenor.znalec.dao;

import java.io.Serializable;
import java.util.List;

public interface GenericDAO<T> {

	Class<T> getPersistentClass();

	T findById(Serializable id, boolean lock);

	List<T> findAll();

	T saveOrUpdate(T entity);

	T save(T entity);

	T update(T entity);

	void delete(T entity);

}
