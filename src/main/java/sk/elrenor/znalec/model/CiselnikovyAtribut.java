/*
 * Describes an attribute whose answer is an entry from a Ciselnik. Whether it counts in
 * calculation follows that list, and vytvorInstanciu creates a CiselnikovaHodnota bound to this
 * attribute.
 */
package sk.elrenor.znalec.model;

import org.apache.tapestry.form.translator.Translator;
import org.apache.tapestry.form.validator.Required;
import org.apache.tapestry.form.validator.Validator;

/**
 * Ciselnikovy atribut, ktoreho hodnota vychadza z definovaneho ciselnika, napr.
 * DruhPacienta
 */
public class CiselnikovyAtribut extends AtributFaktu {
	private static final long serialVersionUID = -8211567338094598339L;

	private Ciselnik ciselnik;

	public CiselnikovyAtribut() {

	}

	public CiselnikovyAtribut(Ciselnik ciselnik, String nazov, TypFaktu typFaktu) {
		// Such an attribute always starts optional; setPovinny can make it required later.
		super(nazov, false, typFaktu);
		this.ciselnik = ciselnik;
	}

	public Ciselnik getCiselnik() {
		return ciselnik;
	}

	public void setCiselnik(Ciselnik ciselnik) {
		this.ciselnik = ciselnik;
	}

	@Override
	public String getComponentName() {
		return "ciselnikField";
	}

	@Override
	public Translator getTranslator() {
		return null;
	}

	@Override
	public Validator[] getValidators() {
		// Returns Required alone when povinny is set, otherwise an empty array.
		if (povinny)
			return new Validator[] { new Required() };
		else
			return new Validator[] {};
	}

	@Override
	public HodnotaAtributuFaktu vytvorInstanciu() {
		return new CiselnikovaHodnota(this);
	}

	@Override
	public String getTypAtributu() {
		return "číselníkový";
	}

	@Override
	public boolean isKvantifikovatelny() {
		// Needs a code list to be set; a null ciselnik throws NullPointerException here.
		return ciselnik.isKvantifikovatelnyCiselnik();
	}
}
