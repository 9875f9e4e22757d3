package sk.elrenor.znalec.model;

import java.io.Serializable;

import org.apache.tapestry.form.translator.Translator;
import org.apache.tapestry.form.validator.Validator;

/**
 * Odpoveď, otázka. Odpoveď v binárnej forme (0|1), číselná hodnota, atď.
 * 
 *
 */
public abstract class AtributFaktu implements Serializable {
	private static final long serialVersionUID = 5494108515854973138L;

	private Long PK;
	/**
	 * Kód atribútu
	 */
	private String kod;
	/**
	 * Názov odpovede, napr. "hádze dno". Nie hodnota, s ktorou sa počíta. Pri
	 * číselnej hodnote nemusí byť nutne číslo
	 */
	private String nazov;
	/**
	 * Či odpoveď antecedentu musí byť vyplnená
	 */
	protected boolean povinny = false;

	/**
	 * Objekt faktu
	 */
	private TypFaktu typFaktu = null;

	public AtributFaktu() {
	}

	public AtributFaktu(String nazov) {
		this.nazov = nazov;
	}

	public AtributFaktu(String nazov, TypFaktu typFaktu) {
		this.nazov = nazov;
		this.typFaktu = typFaktu;
	}

	public AtributFaktu(String nazov, boolean povinny, TypFaktu typFaktu) {
		this.nazov = nazov;
		this.povinny = povinny;
		this.typFaktu = typFaktu;
	}

	public Long getPK() {
		return PK;
	}

	public void setPK(Long pk) {
		PK = pk;
	}

	public void setKod(String kod) {
		this.kod = kod;
	}

	public String getKod() {
		return kod;
	}

	public String getNazov() {
		return nazov;
	}

	public void setNazov(String nazov) {
		this.nazov = nazov;
	}

	public void setPovinny(boolean povinny) {
		this.povinny = povinny;
	}

	public boolean isPovinny() {
		return povinny;
	}

	public void setTypFaktu(TypFaktu typFaktu) {
		this.typFaktu = typFaktu;
	}

	public TypFaktu getTypFaktu() {
		return typFaktu;
	}

	public abstract String getComponentName();

	/**
	 * Vráti všetky validátory potrebné pre atribút (povinnosť, minimálny dátum,
	 * atď.)
	 */
	public abstract Validator[] getValidators();

	public abstract Translator getTranslator();

	/*
	 * Vytvorí prázdnu hodnotu zodpovedajúcu typu atribútu (Factory Method).
	 */
	public abstract HodnotaAtributuFaktu vytvorInstanciu();

	/**
	 * Returns null when nazov has not been set.
	 */
	@Override
	public String toString() {
		return nazov;
	}

	/**
	 * Identity rests on kod alone, matching equals. Changing kod while the object sits in a
	 * hash-based collection makes it unreachable there.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((kod == null) ? 0 : kod.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact classes, so a boolean and an integer attribute with the same kod are
		// never equal.
		if (getClass() != obj.getClass())
			return false;
		AtributFaktu other = (AtributFaktu) obj;
		// Two attributes with a null kod count as equal.
		if (kod == null) {
			if (other.kod != null)
				return false;
		} else if (!kod.equals(other.kod))
			return false;
		return true;
	}

	public abstract String getTypAtributu();

	public abstract boolean isKvantifikovatelny();

}
