/*
 * Holds a yes/no answer for a BoolovskyAtribut and turns it into a weight for calculation.
 */
package sk.elrenor.znalec.model;

public class BoolovskaHodnota extends HodnotaAtributuFaktu {
	private static final long serialVersionUID = 8559086663960395390L;

	/**
	 * Hodnota atribútu
	 */
	private Boolean hodnota;

	public BoolovskaHodnota() {
	}

	public BoolovskaHodnota(BoolovskyAtribut bA) {
		super(bA);
	}

	@Override
	public Boolean getHodnota() {
		return hodnota;
	}

	@Override
	public void setHodnota(Object hodnota) {
		this.hodnota = (Boolean) hodnota;
	}

	@Override
	public double getKvantifikovatelnaHodnota() {
		// True gives 1.5 and false gives 1; a null value fails on unboxing with a
		// NullPointerException.
		if (hodnota) {
			return 1.5;
		} else {
			return 1;
		}
	}
}
