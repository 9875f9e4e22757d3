/*
 * Gives association properties a filter whose operator list holds the empty operator, then not
 * null and is null. None of these needs a value, so Filter.getCriterion never throws for a missing
 * value here.
 */
package sk.elrenor.znalec.tapestry.filter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Trieda reprezentujuca filter pre asociacie
 */
public class AssociationFilter extends Filter {

	/**
	 * One static model built at class load and shared by every AssociationFilter. Its option
	 * indexes are 0 for empty, 1 for not null and 2 for is null.
	 */
	private static AbstractFilterModel filterModel = new AbstractFilterModel() {
		public Collection<FilterOption> getFilterOptions() {
			Collection<FilterOption> list = new ArrayList<FilterOption>();
			list.add(new FilterIsNotNull());
			list.add(new FilterIsNull());
			return list;
		}
	};
	
	/**
	 * {@inheritDoc}
	 */
	public AssociationFilter(String propertyName, String label) {
		super(propertyName, label);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getComponentName() {
		return "";
	}

	/**
	 * {@inheritDoc}
	 */
	public AbstractFilterModel getModel() {
		return filterModel;
	}

}
