/*
 * Persists Student entities using only the inherited generic DAO operations.
 */
package sk.elrenor.znalec.dao.hibernate;

import sk.elrenor.znalec.dao.StudentDAO;
import sk.elrenor.znalec.model.Student;

public class StudentDAOHibernate extends GenericDAOHibernate<Student> implements StudentDAO {
}
