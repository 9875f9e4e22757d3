/*
 * Binds the generic EnumUserType to the Potvrdenie enum by passing its class.
 */
package sk.elrenor.znalec.hibernate;

import sk.elrenor.znalec.model.Potvrdenie;

public class PotvrdenieUserType extends EnumUserType<Potvrdenie> {

	public PotvrdenieUserType() {
		super(Potvrdenie.class);
	}

}
