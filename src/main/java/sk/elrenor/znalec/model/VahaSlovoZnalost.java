/*
 * Weight linking a Znalost to a keyword with a percentage, the knowledge-side match to
 * VahaSlovoFakt; Znalost.pridajVahuSlova sets its knowledge item.
 */
package sk.elrenor.znalec.model;

import java.io.Serializable;

public class VahaSlovoZnalost implements Serializable {
	
	private static final long serialVersionUID = 5568108655242712541L;

	private Long PK;
	
	private Znalost znalost;
        
	private KlucoveSlovo klucoveSlovo;
	
	private Double percento;

	public VahaSlovoZnalost(Znalost znalost, KlucoveSlovo klucoveSlovo, Double percento){
            this.znalost = znalost;
            this.klucoveSlovo = klucoveSlovo;
            this.percento = percento;
	}
	
	public VahaSlovoZnalost(){
	}

	public Long getPK() {
		return PK;
	}

	public void setPK(Long PK) {
		this.PK = PK;
	}

	public Znalost getZnalost() {
		return znalost;
	}

	public void setZnalost(Znalost znalost) {
		this.znalost = znalost;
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
		// String concatenation prints null for unset parts, so a blank weight shows as "null-
		// null: null"; a set Znalost shows through its nazov.
		return znalost + "- " + klucoveSlovo + ": " + percento;
	}
}
