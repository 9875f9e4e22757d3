/*
 * Holds a date answer for a DatumovyAtribut.
 */
package sk.elrenor.znalec.model;

import java.util.Date;

/**
 * Dátumová hodnota faktu, napr. datum_narodenia=01.04.2015
 *
 */
public class DatumovaHodnota extends HodnotaAtributuFaktu {
	private static final long serialVersionUID = -123250079877273813L;

	/**
	 * Hodnota atribútu
	 */
	private Date hodnota;

	public DatumovaHodnota() {
	}

	public DatumovaHodnota(DatumovyAtribut dA) {
		super(dA);
	}

	@Override
	public Date getHodnota() {
		return hodnota;
	}

	@Override
	public void setHodnota(Object hodnota) {
		this.hodnota = (Date) hodnota;
	}

	@Override
	public double getKvantifikovatelnaHodnota() {
		// Returns milliseconds since the epoch as a double; a null date throws
		// NullPointerException.
		return hodnota.getTime();
	}

}
