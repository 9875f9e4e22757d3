/*
 * A named knowledge item owned by a Pedagog, with keyword weights that describe it.
 * pridajVahuSlova rejects null, appends the weight and sets its back-reference. The list getter
 * returns the list itself, so direct changes skip that linking. equals and hashCode are not
 * overridden, so two items with the same name stay distinct in sets.
 */
package sk.elrenor.znalec.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Znalost implements Serializable {
	
	private static final long serialVersionUID = 2916268887220884786L;
	
	private Long PK;
	
	private String nazov;
	
	private List<VahaSlovoZnalost> vahySlov = new ArrayList<VahaSlovoZnalost>();
	
	private Pedagog pedagog;

	public Znalost(String nazov){
		this.nazov = nazov;
	}
	
	public Znalost(){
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
	
	public List<VahaSlovoZnalost> getVahySlov() {
		return vahySlov;
	}

	public void setVahySlov(List<VahaSlovoZnalost> vahySlov) {
		this.vahySlov = vahySlov;
	}

	public Pedagog getPedagog() {
		return pedagog;
	}

	public void setPedagog(Pedagog pedagog) {
		this.pedagog = pedagog;
	}
	
	public void pridajVahuSlova(VahaSlovoZnalost vahaSlovoZnalost) {
		if (vahaSlovoZnalost == null) throw new IllegalArgumentException("Argument nemoze byt null!");
		vahySlov.add(vahaSlovoZnalost);
		vahaSlovoZnalost.setZnalost(this);
	}

	
	@Override
	public String toString(){
		return nazov;
	}
}
