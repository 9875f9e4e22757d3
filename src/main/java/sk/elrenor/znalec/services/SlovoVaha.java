/*
 * Immutable pair of a keyword name and its integer percentage weight, set once in the constructor.
 */
package sk.elrenor.znalec.services;

public class SlovoVaha {
	private final String klucoveSlovo;
	private final int percento;

	public SlovoVaha(String klucoveSlovo, int percento) {
		this.klucoveSlovo = klucoveSlovo;
		this.percento = percento;
	}

	public String getKlucoveSlovo() {
		return klucoveSlovo;
	}

	public int getPercento() {
		return percento;
	}
}
