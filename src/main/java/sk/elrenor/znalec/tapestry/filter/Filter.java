package sk.elrenor.znalec.tapestry.filter;

import org.hibernate.criterion.Criterion;

/**
 * Trieda reprezentuje generalizaciu deklaracie filtra pre nejaku triedu
 */
public abstract class Filter {

	private final String propertyName;
	private final String label;
	private FilterOption filterOption;
	private Object value;
	
	/**
	 * Getter do zvlastnej komponentu na zobrazenie filtra, na uzivatelskom rozhrani
	 * @return componentname
	 */
	public abstract String getComponentName();
	 
	/**
	 * Getter na vrátenie zoznamu mozných operacií filtrovania, ku tejto componente
	 * @return model filtra
	 */
	public abstract AbstractFilterModel getModel();
	
	/**
	 * Konštruktor zabezpečí vytvorenie filtra a pripojenie k triede
	 * @param propertyName jedinecné meno pre vlastnosť v mape triedy - vacsinou rovnake ako meno vlastnosti
	 * @param label prezentacne meno filtra - pre zobrazovanie napr. v stringovej forme
	 */
	public Filter(String propertyName, String label) {
		this.propertyName = propertyName;
		this.label = label;
		// An untouched filter has the empty operator and no value, for which getCriterion gives
		// null.
		filterOption = new FilterEmpty();
	}
	
	public String getPropertyName() {
		return propertyName;
	}

	public String getLabel() {
		return label;
	}

	public FilterOption getFilterOption() {
		return filterOption;
	}

	public void setFilterOption(FilterOption filterOption) {
		this.filterOption = filterOption;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
	
	/**
	 * Metóda vráti kritérium pre zadané vstupné argumenty
	 * @return vytvorený criterion / null pre prázdny výber
	 */
	public Criterion getCriterion() {
		if(filterOption == null)
			throw new IllegalStateException("filterOption musi byt nastaveny!");
		
		// Only the two null checks and the empty operator may run without a value; every other
		// operator needs a non-null value.
		if(value == null && !(filterOption instanceof FilterIsNotNull)  && !(filterOption instanceof FilterIsNull)
				&& !(filterOption instanceof FilterEmpty))
			throw new IllegalStateException("value musi byt nastavene!");
			
		// This returns null when the empty operator is selected.
		return filterOption.getCriterion(propertyName, value);
	}
}
