/*
 * Describes a yes/no attribute of a fact. It names its form component, builds validators from the
 * required flag, and creates empty BoolovskaHodnota values bound to itself.
 */
package sk.elrenor.znalec.model;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.form.translator.Translator;
import org.apache.tapestry.form.validator.Required;
import org.apache.tapestry.form.validator.Validator;

/**
 * Boolovský atribút, napr. ma_pravu_nohu
 *
 */
public class BoolovskyAtribut extends AtributFaktu {
	private static final long serialVersionUID = 77083791916357332L;

	public BoolovskyAtribut() {
	}

	public BoolovskyAtribut(String nazov, TypFaktu typFaktu) {
		super(nazov, false, typFaktu);
	}

	public BoolovskyAtribut(String nazov, boolean povinna, TypFaktu typFaktu) {
		super(nazov, povinna, typFaktu);
	}

	@Override
	public String getComponentName() {
		return "booleanField";
	}

	@Override
	public Translator getTranslator() {
		return null;
	}

	@Override
	public Validator[] getValidators() {
		List<Validator> l = new ArrayList<Validator>();
		// Only a required attribute gets a validator; otherwise the returned array is empty, never
		// null.
		if (povinny) {
			l.add(new Required());
		}
		return l.toArray(new Validator[l.size()]);
	}

	@Override
	public HodnotaAtributuFaktu vytvorInstanciu() {
		return new BoolovskaHodnota(this);
	}

	@Override
	public String getTypAtributu() {
		return "boolovský";
	}

	@Override
	public boolean isKvantifikovatelny() {
		return true;
	}

}
