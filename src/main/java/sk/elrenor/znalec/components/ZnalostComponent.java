/*
 * Component bound to one required Znalost, with an abstract int index property.
 */
package sk.elrenor.znalec.components;

import org.apache.tapestry.annotations.Parameter;

import sk.elrenor.znalec.model.Znalost;

public abstract class ZnalostComponent extends ZnalecBaseComponent {

	@Parameter(name="znalost", required=true)
	public abstract Znalost getZnalost();

	public abstract int getIndex();

}
