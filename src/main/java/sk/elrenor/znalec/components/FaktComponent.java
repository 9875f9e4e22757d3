/*
 * Component bound to one required Fakt, with an optional readOnly flag that defaults to false and
 * an abstract int index property.
 */
package sk.elrenor.znalec.components;

import org.apache.tapestry.annotations.Parameter;

import sk.elrenor.znalec.model.Fakt;

public abstract class FaktComponent extends ZnalecBaseComponent {

	@Parameter(name="fakt", required=true)
	public abstract Fakt getFakt();

	@Parameter(name="readOnly", required=false, defaultValue="ognl:false")
	public abstract boolean isReadOnly();

	public abstract int getIndex();

}
