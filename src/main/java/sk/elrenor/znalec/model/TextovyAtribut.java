/*
 * A text attribute of a fact type that tells the Tapestry form how to edit it: a string field, no
 * translator, and validators built from the required flag and optional length limits.
 * vytvorInstanciu gives each new fact a TextovaHodnota bound to this attribute with no value yet.
 * isKvantifikovatelny returning false keeps it out of formula substitution.
 */
package sk.elrenor.znalec.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.form.translator.Translator;
import org.apache.tapestry.form.validator.MaxLength;
import org.apache.tapestry.form.validator.MinLength;
import org.apache.tapestry.form.validator.Required;
import org.apache.tapestry.form.validator.Validator;

public class TextovyAtribut extends AtributFaktu {

	private static final long serialVersionUID = 4065791392532345015L;

	private Integer minimalnaDlzka;

	private Integer maximalnaDlzka;

	public TextovyAtribut() {

	}

	public TextovyAtribut(String nazov, TypFaktu typFaktu) {
		// This short form makes the attribute optional.
		super(nazov, false, typFaktu);
	}

	public TextovyAtribut(String nazov, boolean povinny, TypFaktu typFaktu) {
		this(nazov, povinny, typFaktu, null, null);
	}

	public TextovyAtribut(String nazov, boolean povinny, TypFaktu typFaktu, Integer minimalnaDlzka,
			Integer maximalnaDlzka) {
		super(nazov, povinny, typFaktu);
		this.minimalnaDlzka = minimalnaDlzka;
		this.maximalnaDlzka = maximalnaDlzka;
	}

	public Integer getMinimalnaDlzka() {
		return minimalnaDlzka;
	}

	public void setMinimalnaDlzka(Integer minimalnaDlzka) {
		this.minimalnaDlzka = minimalnaDlzka;
	}

	public Integer getMaximalnaDlzka() {
		return maximalnaDlzka;
	}

	public void setMaximalnaDlzka(Integer maximalnaDlzka) {
		this.maximalnaDlzka = maximalnaDlzka;
	}

	@Override
	public String getComponentName() {
		return "stringField";
	}

	@Override
	public Translator getTranslator() {
		return null;
	}

	@Override
	public Validator[] getValidators() {
		// Validators come in a fixed order, required then minimum then maximum, each only when
		// set; for povinny true, minimalnaDlzka 3 and no maximum the result is Required and
		// MinLength("minLength=3").
		List<Validator> validators = new ArrayList<Validator>();
		if (povinny)
			validators.add(new Required());
		if (minimalnaDlzka != null)
			validators.add(new MinLength("minLength=" + minimalnaDlzka.toString()));
		if (maximalnaDlzka != null)
			validators.add(new MaxLength("maxLength=" + maximalnaDlzka.toString()));
		return validators.toArray(new Validator[validators.size()]);
	}

	@Override
	public HodnotaAtributuFaktu vytvorInstanciu() {
		return new TextovaHodnota(this);
	}

	@Override
	public String getTypAtributu() {
		return "textový";
	}

	@Override
	public boolean isKvantifikovatelny() {
		return false;
	}

}
