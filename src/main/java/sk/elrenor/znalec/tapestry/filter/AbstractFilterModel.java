package sk.elrenor.znalec.tapestry.filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.tapestry.form.IPropertySelectionModel;

/**
 * Abstraktna trieda pre vsetky select listy, ktore obsahuju filtrovacie operatory
 */
public abstract class AbstractFilterModel implements IPropertySelectionModel{
	/**
	 * The index in this list is the option's value in the select, so index 0 is always the empty
	 * filter.
	 */
	private List<FilterOption> options = new ArrayList<FilterOption>();
	
	/**
	 * Abstraktna funkcia pre zoznam filtrovacich operatorov
	 * @return zoznam filtrovacich operatorov
	 */
	public abstract Collection<FilterOption> getFilterOptions();


	/**
	 * Konstruktor, ktory do modelu prida prazdny filter a filtre specificke pre dany model
	 */
	public AbstractFilterModel() {
		options.add(new FilterEmpty());
		// This runs inside the superclass constructor, before subclass fields are initialized, so
		// getFilterOptions must not depend on them.
		options.addAll(getFilterOptions());
	}
	
	/**
	 * Metoda z ipropertyselectionmodel
	 * @param index index filtra
	 */
	public final String getLabel(int index) {
		return options.get(index).getLabel();
	}

	/**
	 * Metoda z ipropertyselectionmodel
	 * @param index index filtra
	 */
	public final Object getOption(int index) {
		return options.get(index);
	}

	/**
	 * Metoda z ipropertyselectionmodel
	 * @return velkost zoznamu filtrov
	 */
	public final int getOptionCount() {
		return options.size();
	}

	/**
	 * Metoda z ipropertyselectionmodel
	 * @param index index filtra
	 */
	public final String getValue(int index) {
		// The value sent to the page is the list index, e.g. "2" for the third option;
		// translateValue turns it back into the option.
		return Integer.toString(index);
	}
	
	/**
	 * Metoda z ipropertyselectionmodel
	 * @param index index filtra - nepouzite
	 */
	public final boolean isDisabled(int index) {
		return false;
	}

	public final Object translateValue(String value) {
		// A non-numeric value throws NumberFormatException, and an index out of range throws
		// IndexOutOfBoundsException.
		return options.get(Integer.parseInt(value));
	}

}
