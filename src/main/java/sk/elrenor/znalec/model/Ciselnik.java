/*
 * Represents a named code list that keeps its HodnotaCiselnika entries in order and flags whether
 * its values can be used in calculation. pridajHodnotuCiselnika keeps both sides of the link
 * between the list and its entries in step, and identity rests on the list code alone.
 */
package sk.elrenor.znalec.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Ciselnik implements Serializable {

	private static final long serialVersionUID = 4524662912905343534L;

	private Long PK;

	private String kodCiselnika;

	private String nazov;
	
	/**
	 * Read by CiselnikovyAtribut.isKvantifikovatelny, so it decides whether attributes using this
	 * list count as quantifiable.
	 */
	private boolean kvantifikovatelnyCiselnik;

	private List<HodnotaCiselnika> hodnotyCiselnika = new ArrayList<HodnotaCiselnika>();

	public Ciselnik() {
	}
	
	public Ciselnik(String kodCiselnika, boolean kvantifikovatelnyCiselnik, String nazov) {
		this.kodCiselnika = kodCiselnika;
		this.kvantifikovatelnyCiselnik = kvantifikovatelnyCiselnik;
		this.nazov = nazov;
	}

	public Long getPK() {
		return PK;
	}

	public void setPK(Long pk) {
		PK = pk;
	}

	public String getKodCiselnika() {
		return kodCiselnika;
	}

	public void setKodCiselnika(String kodCiselnika) {
		this.kodCiselnika = kodCiselnika;
	}

	public boolean isKvantifikovatelnyCiselnik() {
		return kvantifikovatelnyCiselnik;
	}

	public void setKvantifikovatelnyCiselnik(boolean kvantifikovatelnyCiselnik) {
		this.kvantifikovatelnyCiselnik = kvantifikovatelnyCiselnik;
	}

	public String getNazov() {
		return nazov;
	}

	public void setNazov(String nazov) {
		this.nazov = nazov;
	}

	public List<HodnotaCiselnika> getHodnotyCiselnika() {
		// Returns the live list; adding to it directly skips setting the entry's back-reference to
		// this code list.
		return hodnotyCiselnika;
	}

	public void setHodnotyCiselnika(List<HodnotaCiselnika> hodnotyCiselnika) {
		// Replaces the whole list without touching the back-references of its entries.
		this.hodnotyCiselnika = hodnotyCiselnika;
	}

	public void pridajHodnotuCiselnika(HodnotaCiselnika hodnotaCiselnika) {
		hodnotyCiselnika.add(hodnotaCiselnika);
		hodnotaCiselnika.setCiselnik(this);
	}

	/**
	 * Equality rests on kodCiselnika, so a selection of freshly loaded code lists (AtributFaktuEdit)
	 * recognises the one an attribute already holds.
	 */
	@Override
	public int hashCode() {
		return (kodCiselnika == null) ? 0 : kodCiselnika.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Using instanceof instead of a class check lets a subclass equal a plain Ciselnik with
		// the same code; two null codes also count as equal.
		if (!(obj instanceof Ciselnik))
			return false;
		Ciselnik other = (Ciselnik) obj;
		return (kodCiselnika == null) ? other.kodCiselnika == null : kodCiselnika.equals(other.kodCiselnika);
	}
}
