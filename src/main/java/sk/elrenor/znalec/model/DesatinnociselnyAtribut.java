/*
 * Describes a decimal attribute with optional lower and upper bounds. Its form field pairs a
 * decimal number translator with validators built from the required flag and the bounds.
 * vytvorInstanciu creates a DesatinnociselnaHodnota, whose setter also accepts Long input.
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
 * Desatinno-číselný atribút, napr. teplota_pod_psou_bunou.
 * Odpoveď môže obsahovať desatinné číslo s desatinnou bodkou.
 *
 * Desatinno-číselný atribút môže mať definované minimum, napr. 0.0 alebo maximum
 * 10000.0.
 * 
 *
 */
public class DesatinnociselnyAtribut extends AtributFaktu {
	private static final long serialVersionUID = -8540262295186240237L;
	
	/**
	 * Minimálna povolená hodnota atribútu
	 */
	private Double minimalnaHodnota = null;

	/**
	 * Maximálna povolená hodnota atribútu
	 */
	private Double maximalnaHodnota = null;
	
	public DesatinnociselnyAtribut() {
	}

	public DesatinnociselnyAtribut(String nazov, TypFaktu typFaktu) {
		super(nazov, false, typFaktu);
	}
	
	public DesatinnociselnyAtribut(String nazov, boolean povinny, TypFaktu typFaktu) {
		// Delegates with both bounds null, so no Min or Max validator is produced.
		this(nazov, povinny, typFaktu, null, null);
	}

	public DesatinnociselnyAtribut(String nazov, boolean povinny, TypFaktu typFaktu, Double minimalnaHodnota, Double maximalnaHodnota) {
		super(nazov, povinny, typFaktu);
		this.minimalnaHodnota = minimalnaHodnota;
		this.maximalnaHodnota = maximalnaHodnota;
	}
	
	public Double getMinimalnaHodnota() {
		return minimalnaHodnota;
	}

	public void setMinimalnaHodnota(Double minimalnaHodnota) {
		this.minimalnaHodnota = minimalnaHodnota;
	}

	public Double getMaximalnaHodnota() {
		return maximalnaHodnota;
	}

	public void setMaximalnaHodnota(Double maximalnaHodnota) {
		this.maximalnaHodnota = maximalnaHodnota;
	}

	@Override
	public String getComponentName() {
		// Uses the same component name as CelociselnyAtribut; only the translator differs between
		// the two.
		return "integerField";
	}

	@Override
	public Translator getTranslator() {
		// The pattern #.# formats at most one decimal digit, and omitZero renders zero as an empty
		// field.
		return new NumberTranslator("pattern=#.#,omitZero=true");
	}

	@Override
	public Validator[] getValidators() {
		List<Validator> l = new ArrayList<Validator>();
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
		return new DesatinnociselnaHodnota(this);
	}

	@Override
	public String getTypAtributu() {
		return "desatinnočíselný";
	}

	@Override
	public boolean isKvantifikovatelny() {
		return true;
	}
}
