/*
 * Describes a whole-number attribute with optional bounds. On the form side it gives the integer
 * field, a number translator, and validators built from the required flag and the bounds.
 * vytvorInstanciu creates a CelociselnaHodnota bound to this attribute.
 */
package sk.elrenor.znalec.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.form.translator.NumberTranslator;
import org.apache.tapestry.form.translator.Translator;
import org.apache.tapestry.form.validator.Max;
import org.apache.tapestry.form.validator.Min;
import org.apache.tapestry.form.validator.Required;
import org.apache.tapestry.form.validator.Validator;

/**
 * Číselný atribút, napr. zomelo_pravu_nohu_na_miliardy_kusov.
 *
 * Číselný atribút môže mať definované minimum, napr. 0, alebo maximum, napr.
 * 1000.
 * 
 *
 */
public class CelociselnyAtribut extends AtributFaktu {

	private static final long serialVersionUID = -2735621917564619790L;

	/**
	 * Minimálna povolená hodnota atribútu
	 */
	private Long minimalnaHodnota = null;

	/**
	 * Maximum allowed value; null means no upper bound.
	 */
	private Long maximalnaHodnota = null;

	public CelociselnyAtribut() {
	}

	public CelociselnyAtribut(String nazov, TypFaktu typFaktu) {
		super(nazov, false, typFaktu);
	}

	public CelociselnyAtribut(String nazov, boolean povinny, TypFaktu typFaktu) {
		// Delegates with both bounds null, so no Min or Max validator is produced.
		this(nazov, povinny, typFaktu, null, null);
	}

	public CelociselnyAtribut(String nazov, boolean povinny, TypFaktu typFaktu, Long minimalnaHodnota, Long maximalnaHodnota) {
		super(nazov, povinny, typFaktu);
		this.minimalnaHodnota = minimalnaHodnota;
		this.maximalnaHodnota = maximalnaHodnota;
	}

	public Long getMinimalnaHodnota() {
		return minimalnaHodnota;
	}

	public void setMinimalnaHodnota(Long minimalnaHodnota) {
		this.minimalnaHodnota = minimalnaHodnota;
	}

	public Long getMaximalnaHodnota() {
		return maximalnaHodnota;
	}

	public void setMaximalnaHodnota(Long maximalnaHodnota) {
		this.maximalnaHodnota = maximalnaHodnota;
	}

	@Override
	public String getComponentName() {
		return "integerField";
	}

	@Override
	public Translator getTranslator() {
		// The pattern # handles whole numbers, and omitZero renders a zero value as an empty
		// field.
		return new NumberTranslator("pattern=#,omitZero=true");
	}

	@Override
	public Validator[] getValidators() {
		List<Validator> l = new ArrayList<Validator>();
		// Validators come in the order Required, Min, Max. Each bound is passed as text, so a
		// minimum of 0 and a maximum of 1000 yield "min=0" and "max=1000".
		if (povinny) {
			l.add(new Required());
		}
		if (minimalnaHodnota != null)
			l.add(new Min("min=" + minimalnaHodnota.toString()));
		if (maximalnaHodnota != null)
			l.add(new Max("max=" + maximalnaHodnota.toString()));
		return l.toArray(new Validator[l.size()]);
	}

	@Override
	public HodnotaAtributuFaktu vytvorInstanciu() {
		return new CelociselnaHodnota(this);
	}

	@Override
	public String getTypAtributu() {
		return "celočíselný";
	}

	@Override
	public boolean isKvantifikovatelny() {
		return true;
	}
}
