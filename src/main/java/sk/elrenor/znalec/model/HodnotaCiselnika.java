package sk.elrenor.znalec.model;

import java.io.Serializable;

/**
 * Jedna hodnota číselníka, napr. známka B. Číslo hodnota sa dosadzuje do vzorcov.
 */
public class HodnotaCiselnika implements Serializable {

	private static final long serialVersionUID = -2861553047290618416L;

	private Long PK;

	private double hodnota;

	private String kod;

	private String nazov;

	private Ciselnik ciselnik;

	public HodnotaCiselnika() {
	}

	public HodnotaCiselnika(double hodnota, String kod, String nazov, Ciselnik ciselnik) {
		this.hodnota = hodnota;
		this.kod = kod;
		this.nazov = nazov;
		this.ciselnik = ciselnik;
	}

	public Long getPK() {
		return PK;
	}

	public void setPK(Long PK) {
		this.PK = PK;
	}

	public double getHodnota() {
		return hodnota;
	}

	public void setHodnota(double hodnota) {
		this.hodnota = hodnota;
	}

	public String getKod() {
		return kod;
	}

	public void setKod(String kod) {
		this.kod = kod;
	}

	public String getNazov() {
		return nazov;
	}

	public void setNazov(String nazov) {
		this.nazov = nazov;
	}

	public Ciselnik getCiselnik() {
		return ciselnik;
	}

	public void setCiselnik(Ciselnik ciselnik) {
		this.ciselnik = ciselnik;
	}

	@Override
	public String toString() {
		return nazov;
	}

	/**
	 * Rovnaká hodnota podľa PK: výbery z číselníka (CiselnikPropertySelectionModel) sa načítajú pri
	 * každom vykreslení nanovo a uložená hodnota sa v nich musí nájsť.
	 */
	@Override
	public boolean equals(Object obj) {
		return this == obj || (obj instanceof HodnotaCiselnika && PK != null && PK.equals(((HodnotaCiselnika) obj).PK));
	}

	@Override
	public int hashCode() {
		return PK == null ? 0 : PK.hashCode();
	}
}
