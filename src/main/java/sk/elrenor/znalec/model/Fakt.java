/*
 * A fact recorded for a student: it belongs to a TypFaktu and holds one HodnotaAtributuFaktu per
 * attribute and a list of keyword weights. It also keeps a numeric result, a confirmation state
 * and the confirming teacher. The pridaj methods append a child and set its back-reference to this
 * fact, so both sides stay linked. Equality and hashing use only nazov, so sets of facts, such as
 * Student.fakty, treat two facts with the same name as one.
 */
package sk.elrenor.znalec.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Fakt implements Serializable {

	private static final long serialVersionUID = -9097744925688737501L;
	
	private Long PK;
	
	/**
	 * Starts as NaN rather than null, so an unset result still unboxes; test it with isNaN,
	 * because NaN is equal to no number.
	 */
	private Double vysledok = Double.NaN; 

	private TypFaktu typFaktu;
	private List<VahaSlovoFakt> vahySlov = new ArrayList<VahaSlovoFakt>();
	
	private Student student;
	
	private List<HodnotaAtributuFaktu> hodnoty = new ArrayList<HodnotaAtributuFaktu>();
	
	private String nazov;
	
	private Potvrdenie potvrdenie;
	
	private Pedagog potvrdzujuciPedagog;
	
	public Fakt(){
	
	}
	
	public Fakt(TypFaktu typFaktu) {
		this.typFaktu = typFaktu;
	}
	
	public Long getPK() {
		return PK;
	}
	
	public void setPK(Long PK) {
		this.PK = PK;	
	}
	
	public Double getVysledok() {
		return vysledok;
	}

	public void setVysledok(Double vysledok) {
		this.vysledok = vysledok;
	}

	/**
	 * Returns the list itself, so entries added to it directly do not get their fact set the way
	 * pridajVahuSlova does it.
	 */
	public List<VahaSlovoFakt> getVahySlov() {
		return vahySlov;
	}

	public void setVahySlov(List<VahaSlovoFakt> vahySlov) {
		this.vahySlov = vahySlov;
	}
	
	public Student getStudent() {
		return student;
	}

	public void setStudent(Student student) {
		this.student = student;
	}

	public TypFaktu getTypFaktu() {
		return typFaktu;
	}

	public void setTypFaktu(TypFaktu typFaktu) {
		this.typFaktu = typFaktu;
	}

	public List<HodnotaAtributuFaktu> getHodnoty() {
		return hodnoty;
	}

	public void setHodnoty(List<HodnotaAtributuFaktu> hodnoty) {
		this.hodnoty = hodnoty;
	}

	public void pridajHodnotu(HodnotaAtributuFaktu hodnota) {
		hodnoty.add(hodnota);
		hodnota.setFakt(this);
	}
	
	public void setNazov(String nazov) {
		this.nazov = nazov;
	}

	public String getNazov() {
		return nazov;
	}

	public void setPotvrdenie(Potvrdenie potvrdenie) {
		this.potvrdenie = potvrdenie;
	}

	public Potvrdenie getPotvrdenie() {
		return potvrdenie;
	}

	/**
	 * Needs potvrdenie to be set, since a null state throws NullPointerException; for SCHVALENY it
	 * returns "schválený".
	 */
	public String getStavPotvrdenia(){
		return potvrdenie.getPopisStavu();
	}

	public void setPotvrdzujuciPedagog(Pedagog potvrdzujuciPedagog) {
		this.potvrdzujuciPedagog = potvrdzujuciPedagog;
	}

	public Pedagog getPotvrdzujuciPedagog() {
		return potvrdzujuciPedagog;
	}

	@Override
	public String toString(){
		return nazov == null?"":nazov;
	}
	
	/**
	 * Hashes only nazov to match equals; a null name gives 31 * 1 + 0 = 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((nazov == null) ? 0 : nazov.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Fakt other = (Fakt) obj;
		if (nazov == null) {
			if (other.nazov != null)
				return false;
		} else if (!nazov.equals(other.nazov))
			return false;
		return true;
	}

	/**
	 * Rejects null before touching the list, then links the weight back to this fact.
	 */
	public void pridajVahuSlova(VahaSlovoFakt vahaSlovoFakt){
		if (vahaSlovoFakt == null) throw new IllegalArgumentException("vahaSlovoFakt nemoze byt null!");
		vahySlov.add(vahaSlovoFakt);
		vahaSlovoFakt.setFakt(this);
	}
}
