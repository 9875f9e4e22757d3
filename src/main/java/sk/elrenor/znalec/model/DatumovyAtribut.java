/*
 * Describes a date attribute with an optional earliest date, an optional latest date, and a text
 * pattern. The pattern feeds the DateTranslator that turns field text into a Date, and the bounds
 * become date validators. vytvorInstanciu creates a DatumovaHodnota bound to this attribute, and
 * the attribute reports itself as not quantifiable.
 */
package sk.elrenor.znalec.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.tapestry.form.translator.DateTranslator;
import org.apache.tapestry.form.translator.Translator;
import org.apache.tapestry.form.validator.MaxDate;
import org.apache.tapestry.form.validator.MinDate;
import org.apache.tapestry.form.validator.Required;
import org.apache.tapestry.form.validator.Validator;

/**
 * Datumový atribút, napr. datum_narodenia=01.01.2015
 *
 */
public class DatumovyAtribut extends AtributFaktu {
	private static final long serialVersionUID = 8402153189389426273L;
	/**
	 * Minimálny povolený dátum
	 */
	private Date minimalnyDatum = null;

	/**
	 * Latest allowed date; null means no upper bound.
	 */
	private Date maximalnyDatum = null;

	/**
	 * Default pattern: two-digit day and month and a four-digit year, separated by dots.
	 */
	private String vzor = "dd.MM.yyyy";

	public DatumovyAtribut() {
	}

	public DatumovyAtribut(String nazov, TypFaktu typFaktu) {
		super(nazov, false, typFaktu);
	}

	public DatumovyAtribut(String nazov, boolean povinny, TypFaktu typFaktu) {
		this(nazov, povinny, typFaktu, null, null);
	}

	/**
	 * Either bound may be null to leave that side unchecked.
	 */
	public DatumovyAtribut(String nazov, boolean povinny, TypFaktu typFaktu, Date minimalnyDatum, Date maximalnyDatum) {
		super(nazov, povinny, typFaktu);
		this.minimalnyDatum = minimalnyDatum;
		this.maximalnyDatum = maximalnyDatum;
	}

	public Date getMinimalnyDatum() {
		return minimalnyDatum;
	}

	public void setMinimalnyDatum(Date minimalnyDatum) {
		this.minimalnyDatum = minimalnyDatum;
	}

	public Date getMaximalnyDatum() {
		return maximalnyDatum;
	}

	public void setMaximalnyDatum(Date maximalnyDatum) {
		this.maximalnyDatum = maximalnyDatum;
	}

	public String getVzor() {
		return vzor;
	}

	public void setVzor(String vzor) {
		// Rejects null and empty patterns, so getTranslator always builds a non-empty "pattern="
		// option.
		if (vzor == null || vzor.length() == 0) {
			throw new IllegalArgumentException("Vzor musí byť neprázdny");
		}
		this.vzor = vzor;
	}

	@Override
	public String getComponentName() {
		return "dateField";
	}

	@Override
	public Translator getTranslator() {
		// With the default pattern this passes "pattern=dd.MM.yyyy" to the translator.
		return new DateTranslator("pattern=" + vzor);
	}

	/**
	 * Required comes first when present. Null bounds add no validator. The bounds are set on the
	 * validators as dates, since no bound text converts back to a Date.
	 */
	@Override
	public Validator[] getValidators() {
		List<Validator> l = new ArrayList<Validator>();
		if (povinny) {
			l.add(new Required());
		}
		if (minimalnyDatum != null) {
			MinDate minDate = new MinDate();
			minDate.setMinDate(minimalnyDatum);
			l.add(minDate);
		}
		if (maximalnyDatum != null) {
			MaxDate maxDate = new MaxDate();
			maxDate.setMaxDate(maximalnyDatum);
			l.add(maxDate);
		}
		return l.toArray(new Validator[l.size()]);
	}

	@Override
	public HodnotaAtributuFaktu vytvorInstanciu() {
		return new DatumovaHodnota(this);
	}

	@Override
	public String getTypAtributu() {
		return "dátumový";
	}

	@Override
	public boolean isKvantifikovatelny() {
		// Returns false, although DatumovaHodnota does compute a millisecond value.
		return false;
	}

}
