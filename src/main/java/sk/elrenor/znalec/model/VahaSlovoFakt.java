/*
 * Weight linking a fact to a keyword with a percentage; Fakt.pridajVahuSlova sets its fact.
 */
package sk.elrenor.znalec.model;

import java.io.Serializable;

public class VahaSlovoFakt implements Serializable {
	
	private static final long serialVersionUID = -7992167605433216708L;

	private Long PK;
	
	private Fakt fakt;
        
	private KlucoveSlovo klucoveSlovo;
	
	private Double percento;
	

	public VahaSlovoFakt(){
		
	}

	public VahaSlovoFakt(Fakt fakt, KlucoveSlovo klucoveSlovo, Double percento){
		this.fakt = fakt;
		this.klucoveSlovo = klucoveSlovo;
		this.percento = percento;
	}
	
	public Long getPK() {
		return PK;
	}

	public void setPK(Long PK) {
		this.PK = PK;
	}

	public Fakt getFakt() {
		return fakt;
	}

	public void setFakt(Fakt fakt) {
		this.fakt = fakt;
	}

	public KlucoveSlovo getKlucoveSlovo() {
		return klucoveSlovo;
	}

	public void setKlucoveSlovo(KlucoveSlovo klucoveSlovo) {
		this.klucoveSlovo = klucoveSlovo;
	}

	public Double getPercento() {
		return percento;
	}

	public void setPercento(Double percento) {
		this.percento = percento;
	}
	
	@Override
	public String toString(){
		// The conditional binds to the whole result: with a keyword only its name is returned.
		// Without one the result is a space followed by percento, or just a space when percento is
		// null.
		return (klucoveSlovo!=null)?klucoveSlovo.getNazov():" "+(percento!=null?percento.toString():"");
	}
}
