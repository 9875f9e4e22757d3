/*
 * Holds the chosen HodnotaCiselnika entry as the answer for a CiselnikovyAtribut.
 */
package sk.elrenor.znalec.model;

/**
 * Ciselnikova hodnota faktu, napr. pacient=lisok
 *
 */
public class CiselnikovaHodnota extends HodnotaAtributuFaktu {
	private static final long serialVersionUID = 7682014723933653535L;

	/**
	 * Hodnota atribútu
	 */
	private HodnotaCiselnika hodnotaCiselnika;

	public CiselnikovaHodnota() {
	}

	public CiselnikovaHodnota(CiselnikovyAtribut cA) {
		super(cA);
	}

	@Override
	public Object getHodnota() {
		return hodnotaCiselnika;
	}

	@Override
	public void setHodnota(Object hodnota) {
		this.hodnotaCiselnika = (HodnotaCiselnika) hodnota;
	}

	@Override
	public double getKvantifikovatelnaHodnota() {
		// The weight is the chosen entry's own value; with no entry chosen this throws
		// NullPointerException.
		return hodnotaCiselnika.getHodnota();
	}

}
