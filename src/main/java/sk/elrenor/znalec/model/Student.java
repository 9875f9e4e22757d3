/*
 * A student record tied to a Pouzivatel, with study level, year, start date, two visibility flags
 * and the set of facts they own. pridajFakt adds a fact and sets its student, and the setters for
 * year and start date reject invalid input. Identity rests on PK, so two instances with the same
 * PK count as equal.
 */
package sk.elrenor.znalec.model;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class Student implements Serializable {
	
	private static final long serialVersionUID = 1840583692590221093L;
	
	private Long PK;
	
	private Long id;
		
	private Pouzivatel pouzivatel;
		
	private HodnotaCiselnika stupenStudia;
	
	private int rokStudia;
	
	private Date nastup;
	
	private boolean verejnyProfil = false;
	
	private boolean verejneFakty = false;
			
	/**
	 * The HashSet uses Fakt equality by nazov, so a fact named like one already present is not
	 * added.
	 */
	private Set<Fakt> fakty = new HashSet<Fakt>();
	
	public Student(){
		
	}
	
	public Student(Pouzivatel pouzivatel) {
		this.pouzivatel = pouzivatel;
	}
	
	public Long getPK() {
		return PK;
	}

	public void setPK(Long PK) {
		this.PK = PK;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	public Set<Fakt> getFakty() {
		return fakty;
	}

	public void setFakty(Set<Fakt> fakty) {
		this.fakty = fakty;
	}
	
	/**
	 * Links the fact to this student even when the set already held an equal fact and kept the old
	 * one.
	 */
	public void pridajFakt(Fakt fakt){
		if (fakt == null) throw new IllegalArgumentException("Pridavany fakt nesmie byt null!");
		fakty.add(fakt);
		fakt.setStudent(this);
	}

	public void setStupenStudia(HodnotaCiselnika stupenStudia) {
		this.stupenStudia = stupenStudia;
	}

	public HodnotaCiselnika getStupenStudia() {
		return stupenStudia;
	}
	

	public int getRokStudia() {
		return rokStudia;
	}

	public void setRokStudia(int rokStudia) {
		// Zero and negatives fail; the field stays 0 until a valid year is set.
		if (rokStudia<=0) throw new IllegalArgumentException("Neplatny rok studia: "+rokStudia);
		this.rokStudia = rokStudia;
	}
	
	public Date getNastup() {
		return nastup;
	}

	public void setNastup(Date nastup) {
		// A null date throws NullPointerException here; a moment later than now is rejected, while
		// any earlier time today passes.
		if (nastup.after(new Date())) throw new IllegalArgumentException("Datum nastupu nemoze byt neskor ako dnesny datum.");
		this.nastup = nastup;
	}

	public boolean isVerejnyProfil() {
		return verejnyProfil;
	}

	public void setVerejnyProfil(boolean verejnyProfil) {
		this.verejnyProfil = verejnyProfil;
	}

	public boolean isVerejneFakty() {
		return verejneFakty;
	}

	public void setVerejneFakty(boolean verejneFakty) {
		this.verejneFakty = verejneFakty;
	}

	public Pouzivatel getPouzivatel() {
		return pouzivatel;
	}

	protected void setPouzivatel(Pouzivatel pouzivatel) {
		this.pouzivatel = pouzivatel;
	}
	
	
	/**
	 * Rovnaký študent podľa PK: vyhľadávanie podľa znalosti (ZnalostServiceImpl) sčíta skóre
	 * študenta v mape, hoci váhy každého kľúčového slova načíta iná session.
	 */
	@Override
	public boolean equals(Object obj) {
		// A student without PK equals only itself.
		return this == obj || (obj instanceof Student && PK != null && PK.equals(((Student) obj).PK));
	}

	@Override
	public int hashCode() {
		// Students without PK all hash to 0, which keeps hashCode consistent with equals.
		return PK == null ? 0 : PK.hashCode();
	}

	@Override
	public String toString() {
		// Requires stupenStudia to be set.
		return id + " " + stupenStudia.getNazov() + " " + rokStudia;
	}
}
