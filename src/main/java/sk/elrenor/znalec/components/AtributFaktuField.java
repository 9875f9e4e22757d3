/*
 * A form component that hands both rendering and rewinding to one of its own embedded components,
 * picked by the component name that the required atributFaktu parameter returns. getNazov exposes
 * the attribute's name, and getCiselnikModel builds a selection model from the attribute's code
 * list, loaded through the injected CiselnikDAO.
 */
package sk.elrenor.znalec.components;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import org.apache.tapestry.IComponent;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.annotations.Parameter;
import org.apache.tapestry.form.AbstractFormComponent;
import org.apache.tapestry.form.IPropertySelectionModel;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.model.AtributFaktu;
import sk.elrenor.znalec.model.CiselnikovyAtribut;
import sk.elrenor.znalec.tapestry.CiselnikPropertySelectionModel;

public abstract class AtributFaktuField extends AbstractFormComponent {
	
	@Parameter(name="atributFaktu", required=true)
	public abstract AtributFaktu getAtributFaktu();
	
	@InjectSpring("ciselnikDAO")
	public abstract CiselnikDAO getCiselnikDAO();
	
	public String getNazov() {
		return getAtributFaktu().getNazov();
	}

	@Override
	protected void renderFormComponent(IMarkupWriter writer, IRequestCycle cycle) {
		componentToRender().render(writer, cycle);
	}

	@Override
	protected void rewindFormComponent(IMarkupWriter writer, IRequestCycle cycle) {
		// Rewind renders the same child as render does, so the child that wrote the field is also
		// the one that reads it back on submit.
		componentToRender().render(writer, cycle);
	}
	
	private IComponent componentToRender() {
		return getComponent(getAtributFaktu().getComponentName());
	}

	public IPropertySelectionModel getCiselnikModel() {
		// Only valid for a CiselnikovyAtribut, since the cast throws ClassCastException for any
		// other attribute; the list is fetched by its code on every call.
		return new CiselnikPropertySelectionModel(getCiselnikDAO().getCiselnikByKod(((CiselnikovyAtribut)getAtributFaktu()).getCiselnik().getKodCiselnika()));
	}
}
