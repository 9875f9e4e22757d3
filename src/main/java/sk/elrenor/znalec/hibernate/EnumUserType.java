/*
 * Maps a Java enum to one VARCHAR column by writing the constant's name and reading it back with
 * Enum.valueOf on the class given to the constructor. Enum constants are immutable singletons, so
 * copying, caching and merging hand back the same object, and equality is identity.
 */
package sk.elrenor.znalec.hibernate;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.hibernate.HibernateException;
import org.hibernate.usertype.UserType;

/**
 * Hibernate typ, ktorý ukladá hodnotu enumu do stĺpca ako jej meno.
 */
public class EnumUserType<E extends Enum<E>> implements UserType {

	private static final int[] SQL_TYPES = { Types.VARCHAR };

	private final Class<E> clazz;

	/**
	 * Subclasses pass the enum class here. It is the only way clazz gets set, and both
	 * returnedClass and nullSafeGet depend on it.
	 */
	protected EnumUserType(Class<E> clazz) {
		this.clazz = clazz;
	}

	public int[] sqlTypes() {
		return SQL_TYPES;
	}

	public Class<E> returnedClass() {
		return clazz;
	}

	public Object nullSafeGet(ResultSet resultSet, String[] names, Object owner) throws HibernateException,
			SQLException {
		String name = resultSet.getString(names[0]);
		// wasNull is checked after getString, so a SQL NULL maps to null. A stored name that
		// matches no constant makes valueOf throw IllegalArgumentException.
		return resultSet.wasNull() ? null : Enum.valueOf(clazz, name);
	}

	public void nullSafeSet(PreparedStatement statement, Object value, int index) throws HibernateException,
			SQLException {
		if (value == null) {
			statement.setNull(index, Types.VARCHAR);
		} else {
			statement.setString(index, ((Enum<?>) value).name());
		}
	}

	public Object deepCopy(Object value) {
		return value;
	}

	public boolean isMutable() {
		return false;
	}

	public Serializable disassemble(Object value) {
		return (Serializable) value;
	}

	public Object assemble(Serializable cached, Object owner) {
		return cached;
	}

	public Object replace(Object original, Object target, Object owner) {
		return original;
	}

	public boolean equals(Object x, Object y) {
		// Identity is enough because each enum constant exists exactly once.
		return x == y;
	}

	public int hashCode(Object x) {
		return x.hashCode();
	}
}
