/*
 * Builds a Hibernate not-equal restriction, propertyName differs from value, listed as "!=".
 * Filter.getCriterion rejects a null value before this runs.
 */
package sk.elrenor.znalec.tapestry.filter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class FilterNonEquivalent  implements FilterOption{

	private static final long serialVersionUID = 8295283701813934321L;

	public Criterion getCriterion(String propertyName, Object value) {
		return Restrictions.ne(propertyName, value);
	}

	public String getLabel() {
		return "!=";
	}

}
