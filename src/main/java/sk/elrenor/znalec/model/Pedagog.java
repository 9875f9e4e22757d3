/*
 * A teacher record tied to a Pouzivatel, holding the knowledge items they predefined and the facts
 * waiting for their confirmation. pridajZnalost adds a Znalost and points it back at this teacher.
 */
package sk.elrenor.znalec.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Pedagog implements Serializable {
	
	private static final long serialVersionUID = -1995402506324221949L;

	private Long PK;
	
	private Pouzivatel pouzivatel;
	
	/**
	 * Znalost does not override equals or hashCode, so this set tells items apart by identity.
	 */
	private Set<Znalost> preddefZnalosti = new HashSet<Znalost>();	
	
	
	/**
	 * A HashSet of Fakt, so two facts with the same nazov take one slot.
	 */
	private Set<Fakt> faktyNaPotvrdenie = new HashSet<Fakt>();
	

	
	
	/**
	 * Fixed defaults that a new teacher keeps until the setters replace them.
	 */
	private String fakulta = "FIIT";
	private String pracovisko = "UISI";
	
	public Pedagog(){
		
	}

	public Pedagog(Pouzivatel pouzivatel) {
		this.pouzivatel = pouzivatel;
	}
			
	public Long getPK() {
		return PK;
	}

	public void setPK(Long pK) {
		PK = pK;
	}

	public Pouzivatel getPouzivatel() {
		return pouzivatel;
	}
	
	public void setPouzivatel(Pouzivatel pouzivatel){
		this.pouzivatel = pouzivatel;
	}
	
	
	public void setPreddefZnalosti(Set<Znalost> preddefZnalosti) {
		this.preddefZnalosti = preddefZnalosti;
	}

	public Set<Znalost> getPreddefZnalosti() {
		return preddefZnalosti;
	}

	public void setFaktyNaPotvrdenie(Set<Fakt> faktyNaPotvrdenie) {
		this.faktyNaPotvrdenie = faktyNaPotvrdenie;
	}

	public Set<Fakt> getFaktyNaPotvrdenie() {
		return faktyNaPotvrdenie;
	}

	public void setFakulta(String fakulta) {
		this.fakulta = fakulta;
	}

	public String getFakulta() {
		return fakulta;
	}

	public void setPracovisko(String pracovisko) {
		this.pracovisko = pracovisko;
	}

	public String getPracovisko() {
		return pracovisko;
	}

	public void pridajZnalost(Znalost znalost){
		if (znalost == null) throw new IllegalArgumentException("Pridavana znalost nesmie byt null!");
		preddefZnalosti.add(znalost);
		znalost.setPedagog(this);
	}
	
	/**
	 * Requires pouzivatel to be set, else NullPointerException.
	 */
	@Override
	public String toString(){
		return pouzivatel.getCeleMeno();
	}
}
