/*
 * Holds a whole-number answer for a CelociselnyAtribut and exposes it as a double for calculation.
 */
package sk.elrenor.znalec.model;

/**
 * Číselná hodnota faktu, napr. ma_pravu_nohu=0
 *
 */
public class CelociselnaHodnota extends HodnotaAtributuFaktu {
	private static final long serialVersionUID = 3897467458754720262L;

	/**
	 * Hodnota atribútu
	 */
	private Long hodnota;

	public CelociselnaHodnota() {
	}

	public CelociselnaHodnota(CelociselnyAtribut cA) {
		super(cA);
	}

	@Override
	public Long getHodnota() {
		return hodnota;
	}
	

	@Override
	public void setHodnota(Object hodnota) {
		// The cast accepts only Long; an Integer or any other type throws ClassCastException.
		this.hodnota = (Long) hodnota;
	}

	@Override
	public double getKvantifikovatelnaHodnota() {
		return hodnota.doubleValue();
	}
}
