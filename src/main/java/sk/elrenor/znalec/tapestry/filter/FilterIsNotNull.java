/*
 * Builds a Hibernate is-not-null restriction on the property and ignores value.
 * Filter.getCriterion lets it run even with no value set.
 */
package sk.elrenor.znalec.tapestry.filter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class FilterIsNotNull implements FilterOption {

	private static final long serialVersionUID = -6273448572042059976L;

	public Criterion getCriterion(String propertyName, Object value) {
		return Restrictions.isNotNull(propertyName);
	}

	public String getLabel() {
		return "not null";
	}

}
