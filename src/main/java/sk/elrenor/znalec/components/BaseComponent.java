/*
 * Component base class that exposes the visit state object, which Tapestry injects under the name
 * visit.
 */
package sk.elrenor.znalec.components;

import org.apache.tapestry.annotations.InjectState;

import sk.elrenor.znalec.tapestry.Visit;

public abstract class BaseComponent extends org.apache.tapestry.BaseComponent {
	@InjectState("visit")
	public abstract Visit getVisit();
}
