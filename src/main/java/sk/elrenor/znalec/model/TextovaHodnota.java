/*
 * Text value of a fact attribute, created by TextovyAtribut; it cannot be turned into a number.
 */
package sk.elrenor.znalec.model;

public class TextovaHodnota extends HodnotaAtributuFaktu {

	private static final long serialVersionUID = -8209285888741219855L;
	
	private String hodnota;

	public TextovaHodnota() {

	}

	public TextovaHodnota(TextovyAtribut atribut) {
		super(atribut);
	}

	@Override
	public String getHodnota() {
		return hodnota;
	}
	
	@Override
	public void setHodnota(Object hodnota) {
		// A non-String argument throws ClassCastException; null is stored as is.
		this.hodnota = (String)hodnota;
	}

	@Override
	public double getKvantifikovatelnaHodnota() {
		throw new IllegalStateException("Toto nie je číselná hodnota, ale textová!");
	}
}
