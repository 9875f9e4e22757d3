package sk.elrenor.znalec.tapestry.filter;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Trieda, ktora reprezentuje filter pre typy String z model objektov v tomto projekte!<br/>
 * Dedi z triedy "Filter".<br/>
 * Vysvetlenie cloveku precitajucemu tento riadok: ulozisko pre zoznam mozných operacií je {@link AbstractFilterModel}
 */
public final class StringFilter extends Filter {

	/**
	 * One model is shared by all string filters. The order fixes the select values: 0 empty, 1
	 * "=", 2 "!=", 3 "not null", 4 "null".
	 */
	private static AbstractFilterModel filterModel = new AbstractFilterModel() {
		public Collection<FilterOption> getFilterOptions() {
			Collection<FilterOption> list = new ArrayList<FilterOption>();
			list.add(new FilterEquivalent());
			list.add(new FilterNonEquivalent());
			list.add(new FilterIsNotNull());
			list.add(new FilterIsNull());
			return list;
		}
		};

	public StringFilter(String propertyName, String label) {
		super(propertyName, label);
	}

	public AbstractFilterModel getModel() {
		return filterModel;
	}
	
	public String getComponentName() {
		return "stringField";
	}
}
