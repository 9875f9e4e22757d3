package sk.elrenor.znalec.tapestry.filter;

import org.hibernate.criterion.Criterion;

/**
 * Prazdny operator, ktory ma generovat prazdne kriterium
 */
public class FilterEmpty implements FilterOption{

	private static final long serialVersionUID = -979201381511613789L;

	/**
	 * {@inheritDoc}
	 */
	public Criterion getCriterion(String propertyName, Object value) {
		// Null stands for no restriction from this filter.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getLabel() {
		return "";
	}

}
