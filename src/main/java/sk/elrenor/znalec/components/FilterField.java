/*
 * Form component that hands both render and rewind to the embedded component whose name the
 * required filter parameter returns, so each filter chooses its own input. Using the same child in
 * both phases lets the field that was written also read the submitted value.
 */
package sk.elrenor.znalec.components;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import org.apache.tapestry.IComponent;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.annotations.Parameter;
import org.apache.tapestry.form.AbstractFormComponent;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.tapestry.filter.Filter;

public abstract class FilterField extends AbstractFormComponent {
	
	@Parameter(name="filter", required=true)
	public abstract Filter getFilter();
	
	@InjectSpring("ciselnikDAO")
	public abstract CiselnikDAO getCiselnikDAO();

	@Override
	protected void renderFormComponent(IMarkupWriter writer, IRequestCycle cycle) {
		componentToRender().render(writer, cycle);
	}

	@Override
	protected void rewindFormComponent(IMarkupWriter writer, IRequestCycle cycle) {
		componentToRender().render(writer, cycle);
	}
	
	private IComponent componentToRender() {
		// The filter's component name must match an embedded component's id, and it is looked up
		// again on each call.
		return getComponent(getFilter().getComponentName());
	}

}
