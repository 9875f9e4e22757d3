/*
 * Builds a Hibernate is-null restriction on the property and ignores value. Filter.getCriterion
 * lets it run even when no value is set.
 */
package sk.elrenor.znalec.tapestry.filter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class FilterIsNull implements FilterOption {

	private static final long serialVersionUID = -6273448572042059976L;

	public Criterion getCriterion(String propertyName, Object value) {
		return Restrictions.isNull(propertyName);
	}

	public String getLabel() {
		return "null";
	}

}
