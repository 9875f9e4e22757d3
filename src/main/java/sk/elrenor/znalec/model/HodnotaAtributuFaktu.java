/*
 * Abstract value of one fact attribute: each subclass stores its own value and says whether it
 * converts to a number, while this class keeps the owning Fakt and the AtributFaktu it fills.
 * toString, hashCode and equals all go through getHodnota, so two values of the same class with
 * equal content match whatever their fact or attribute.
 */
package sk.elrenor.znalec.model;

import java.io.Serializable;

public abstract class HodnotaAtributuFaktu implements Serializable {

	private static final long serialVersionUID = -3961364712097157495L;

	private Long PK;

	private Fakt fakt;

	private AtributFaktu atributFaktu;

	public HodnotaAtributuFaktu() {

	}

	public HodnotaAtributuFaktu(AtributFaktu atribut) {
		this.atributFaktu = atribut;
	}

	public Long getPK() {
		return PK;
	}

	public void setPK(Long PK) {
		this.PK = PK;
	}
	
	public abstract Object getHodnota();
	
	/**
	 * TextovaHodnota throws here, so callers first check that the attribute is quantifiable.
	 */
	public abstract double getKvantifikovatelnaHodnota();
	
	public abstract void setHodnota(Object hodnota);
	
	public Fakt getFakt() {
		return fakt;
	}

	public void setFakt(Fakt fakt) {
		this.fakt = fakt;
	}

	public AtributFaktu getAtributFaktu() {
		return atributFaktu;
	}

	public void setAtributFaktu(AtributFaktu atributFaktu) {
		this.atributFaktu = atributFaktu;
	}

	
	@Override
	public String toString() {
		return getHodnota()==null?"":getHodnota().toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((getHodnota() == null) ? 0 : getHodnota().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Values of different subclasses never match, even with equal content.
		if (getClass() != obj.getClass())
			return false;
		HodnotaAtributuFaktu other = (HodnotaAtributuFaktu) obj;
		if (getHodnota() == null) {
			if (other.getHodnota() != null)
				return false;
		}
		else if (!getHodnota().equals(other.getHodnota())) {
			return false;
		}
			
		return true;
	}
        
}
