/*
 * Holds a keyword's name and a PK that stays null until setPK is called. There is no equals
 * override, so instances compare by identity, and toString returns the bare name, so a list of
 * keywords prints as its names.
 */
package sk.elrenor.znalec.model;

import java.io.Serializable;

/**
 * Kľúčové slovo, ku ktorému fakty a znalosti priraďujú váhy.
 */
public class KlucoveSlovo implements Serializable {

	private static final long serialVersionUID = 7419265853604385472L;

	private Long PK;

	private String nazov;

	public KlucoveSlovo() {
	}

	public KlucoveSlovo(String nazov) {
		this.nazov = nazov;
	}

	public Long getPK() {
		return PK;
	}

	public void setPK(Long PK) {
		this.PK = PK;
	}

	public String getNazov() {
		return nazov;
	}

	public void setNazov(String nazov) {
		this.nazov = nazov;
	}

	@Override
	public String toString() {
		return nazov;
	}
}
