/*
 * Builds a Hibernate equality restriction, propertyName equals value, listed as "=".
 * Filter.getCriterion stops a null value before it reaches here.
 */
package sk.elrenor.znalec.tapestry.filter;

import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Restrictions;

public class FilterEquivalent implements FilterOption{

	private static final long serialVersionUID = -7828112483777845499L;

	public Criterion getCriterion(String propertyName, Object value) {
		return Restrictions.eq(propertyName, value);
	}

	public String getLabel() {
		return "=";
	}

}
