/*
 * The three confirmation states of a fact, each with the Slovak text that Fakt.getStavPotvrdenia
 * shows.
 */
package sk.elrenor.znalec.model;

public enum Potvrdenie {
	CAKA_NA_POTVRDENIE("čaká na potvrdenie"), 
	
	SCHVALENY("schválený"), 
	
	ZAMIETNUTY("zamietnutý");
	
	private final String popisStavu;
	
	Potvrdenie(String popisStavu) {
		this.popisStavu = popisStavu;
	}

	public String getPopisStavu() {
		return popisStavu;
	}

}
