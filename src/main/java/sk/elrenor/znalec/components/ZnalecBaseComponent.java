/*
 * Base for the components here, giving each one the application state object named visit.
 */
package sk.elrenor.znalec.components;

import org.apache.tapestry.BaseComponent;
import org.apache.tapestry.annotations.InjectState;

import sk.elrenor.znalec.tapestry.Visit;

public abstract class ZnalecBaseComponent extends BaseComponent {

	@InjectState("visit")
	public abstract Visit getVisit();

}
