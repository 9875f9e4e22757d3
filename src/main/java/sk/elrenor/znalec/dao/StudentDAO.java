/*
 * Data access for Student, using only the generic operations.
 */
package sk.elrenor.znalec.dao;

import sk.elrenor.znalec.model.Student;

public interface StudentDAO extends GenericDAO<Student> {
}
