/*
 * Gives boolean properties a filter offering only the empty operator and "=". Choosing "=" without
 * setting a value makes Filter.getCriterion throw IllegalStateException.
 */
package sk.elrenor.znalec.tapestry.filter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Trieda reprezentuje filter pre boolean atributy
 */
public final class BooleanFilter extends Filter {

	/**
	 * One static model shared by every BooleanFilter. Index 0 is the empty operator and index 1 is
	 * "=", which getValue sends to the page as "1".
	 */
	private static AbstractFilterModel filterModel = new AbstractFilterModel() {
		public Collection<FilterOption> getFilterOptions() {
			Collection<FilterOption> list = new ArrayList<FilterOption>();
			list.add(new FilterEquivalent());
			return list;
		}
	};
	
	/**
	 * {@inheritDoc}
	 */
	public BooleanFilter(String propertyName, String label) {
		super(propertyName, label);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getComponentName() {
		return "booleanField";
	}

	/**
	 * {@inheritDoc}
	 */
	public AbstractFilterModel getModel() {
		return filterModel;
	}

}
