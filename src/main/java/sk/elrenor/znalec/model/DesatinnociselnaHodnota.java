/*
 * Holds a decimal answer for a DesatinnociselnyAtribut and exposes it as a double for calculation.
 */
package sk.elrenor.znalec.model;

/**
 * Desatinno-číselná hodnota faktu, napr. teplota=38.9
 *
 */
public class DesatinnociselnaHodnota extends HodnotaAtributuFaktu {
	private static final long serialVersionUID = 1134583010372378467L;

	/**
	 * Hodnota atribútu
	 */
	private Double hodnota;

	public DesatinnociselnaHodnota() {
	}

	public DesatinnociselnaHodnota(DesatinnociselnyAtribut dA) {
		super(dA);
	}

	@Override
	public Double getHodnota() {
		return hodnota;
	}

	@Override
	public void setHodnota(Object hodnota) {
		// A Long such as 38 becomes 38.0. Any other non-Double value, an Integer included, throws
		// ClassCastException, and null stays null.
		if (hodnota instanceof Long) {
			// celé číslo sa prevedie na Double
			this.hodnota = Double.valueOf(((Long) hodnota).longValue());
		} else {
			this.hodnota = (Double) hodnota;
		}
	}

	@Override
	public double getKvantifikovatelnaHodnota() {
		return hodnota;
	}
}
