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
	 * Rovnosť určuje PK, aby výber (PropertySelection) našiel uloženú hodnotu aj v inej inštancii;
	 * neuložená hodnota sa rovná iba sama sebe.
	 */
	@Override
	public int hashCode() {
		return (PK == null) ? System.identityHashCode(this) : PK.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof HodnotaCiselnika) || PK == null)
			return false;
		return PK.equals(((HodnotaCiselnika) obj).PK);
	}
}
