package sk.elrenor.znalec.tapestry.filter;

import java.io.Serializable;

import org.hibernate.criterion.Criterion;

/**
 * Generalizacia rozhrania filtrovacieho operatora
 */
public interface FilterOption extends Serializable {

	/**
	 * Metoda dostane nazov atributu a hodnotu pre vytvorenie kriteria.
	 * Vrati kriterium (napr. hodnota LESS THEN n)
	 * @param propertyName nazov atributu
	 * @param value hodnota porovnania
	 * @return kriterium
	 */
	public Criterion getCriterion(String propertyName, Object value);
	
	/**
	 * Metoda pre prezentacne meno..
	 * @return prezentacne meno operatora
	 */
	public String getLabel();
	
}
