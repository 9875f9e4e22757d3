/*
 * Component that wraps one required Filter and reports whether that filter gets an input field.
 */
package sk.elrenor.znalec.components;

import org.apache.tapestry.annotations.ComponentClass;
import org.apache.tapestry.annotations.Parameter;

import sk.elrenor.znalec.tapestry.filter.AssociationFilter;
import sk.elrenor.znalec.tapestry.filter.Filter;

@ComponentClass
public abstract class FilterComponent extends ZnalecBaseComponent {

	@Parameter(required=true)
	public abstract Filter getFilter();
	
	/**
	 * Returns false only for AssociationFilter instances, including any subclass of it, and true
	 * for every other filter.
	 */
	public boolean getRenderField() {
		if(getFilter() instanceof AssociationFilter) {			
			return false;
		}
		return true;
	}
}
