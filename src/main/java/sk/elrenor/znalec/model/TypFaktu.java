/*
 * A kind of fact: its name, the formula that KalkulackaVzorcovJEP evaluates, the ordered attribute
 * list, the facts of this kind and two flags. pridajAtribut appends an attribute and points it
 * back at this type. vytvorInstanciu turns the attribute list into a new Fakt ready for input.
 */
package sk.elrenor.znalec.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;


public class TypFaktu implements Serializable {

	private static final long serialVersionUID = -8473303922650607030L;
	
	private Long PK;
	
	private String nazov;
	
	private String vzorec;
	
	/**
	 * Has no initializer, so after the no-arg constructor it is null until set.
	 */
	private Set<Fakt> fakty;
	
	private List<AtributFaktu> atributy = new ArrayList<AtributFaktu>();
	
	private boolean nutnePotvrdit;
	
	private boolean editovatelny;
	
	
	public TypFaktu(){
		
	}
	
	public TypFaktu(String nazov,String vzorec, Set<Fakt> fakty){
		this.nazov = nazov;
		this.vzorec = vzorec;
		this.fakty = fakty;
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

	public String getVzorec() {
		return vzorec;
	}

	public void setVzorec(String vzorec) {
		this.vzorec = vzorec;
	}

	public Set<Fakt> getFakty() {
		return fakty;
	}

	public void setFakty(Set<Fakt> fakty) {
		this.fakty = fakty;
	}

	public List<AtributFaktu> getAtributy() {
		return atributy;
	}

	public void setAtributy(List<AtributFaktu> atributy) {
		this.atributy = atributy;
	}
	
	public void pridajAtribut(AtributFaktu atribut){
		atributy.add(atribut);
		atribut.setTypFaktu(this);
	}

	 public void setNutnePotvrdit(boolean nutnePotvrdit) {
		 this.nutnePotvrdit = nutnePotvrdit;
	 }

	 public boolean isNutnePotvrdit() {
		return nutnePotvrdit;
	 }
	 
	public boolean isEditovatelny() {
		return editovatelny;
	}

	public void setEditovatelny(boolean editovatelny) {
		this.editovatelny = editovatelny;
	}

	/**
	 * Values follow the order of atributy, one per attribute. The single keyword weight starts
	 * with a KlucoveSlovo built from an empty string and no percento. It goes straight into the
	 * list because its constructor already links it to the fact.
	 */
	public Fakt vytvorInstanciu() {
		Fakt fakt = new Fakt(this);
		for(AtributFaktu atribut : atributy) {
			fakt.pridajHodnotu(atribut.vytvorInstanciu());
		}
		VahaSlovoFakt vahaSlovo = new VahaSlovoFakt(fakt, new KlucoveSlovo(""), null);  
		fakt.getVahySlov().add(vahaSlovo);
		return fakt;
	}

	@Override
	public String toString(){
		return nazov;
	}
}
