/*
 * Administrator page for creating or editing a user with optional student and teacher parts. The
 * role checkboxes create a missing Student or Pedagog object on click and then redraw only their
 * own area. saveEntity checks that the login and student ID are unique and throws
 * BusinessException if not, which the inherited ulozit turns into form errors. It also stops an
 * administrator from removing their own admin right. zmenitHeslo hands the same entity to
 * ZmenaHesla with a callback back to this page.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import java.util.Random;

import org.apache.tapestry.IPage;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.annotations.EventListener;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.annotations.Persist;
import org.apache.tapestry.callback.PageCallback;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.services.BusinessException;
import sk.elrenor.znalec.services.PouzivatelService;
import sk.elrenor.znalec.tapestry.CiselnikPropertySelectionModel;

/**
 * Editacna stranka pre editaciu {@link Pouzivatel pouzivatela}.
 * 
 */
public abstract class PouzivatelEdit extends BaseEditPage<Pouzivatel>
{
	@InjectSpring("pouzivatelService")
	public abstract PouzivatelService getPouzivatelService();

	@InjectSpring("ciselnikDAO")
	public abstract CiselnikDAO getCiselnikDAO();

	public CiselnikPropertySelectionModel getStupenStudiaModel() {
		// Builds a new model from the study level code list on each call.
		return new CiselnikPropertySelectionModel(getCiselnikDAO().getCiselnikByKod(CiselnikDAO.STUPEN_STUDIA));
	}

	protected boolean hasAccess(Pouzivatel pouzivatel) {
		return pouzivatel.isAdministrator();
	}

	/**
	 * The role flags are kept in the session like the entity, so they survive the way through
	 * ZmenaHesla and back, and saveEntity passes them to the service along with the entity.
	 */
	@Persist("session")
	public abstract boolean isStudent();

	public abstract void setStudent(boolean student);

	@Persist("session")
	public abstract boolean isPedagog();

	public abstract void setPedagog(boolean pedagog);

	@InjectPage("ZmenaHesla")
	public abstract ZmenaHesla getZmenaHeslaPage();

	@EventListener(events = "onclick", targets = "studentCheckbox")
	public void onStudentChanged(IRequestCycle cycle) {
		// Creates the student part only when it is missing, so a second click keeps data already
		// entered. Unchecking the box does not remove the object.
		if (getEntity().getStudent() == null) {
			getEntity().setStudent(new Student());
		}

		cycle.getResponseBuilder().updateComponent("studentArea");
	}

	@EventListener(events = "onclick", targets = "pedagogCheckbox")
	public void onPedagogChanged(IRequestCycle cycle) {
		if (getEntity().getPedagog() == null) {
			getEntity().setPedagog(new Pedagog());
		}

		cycle.getResponseBuilder().updateComponent("pedagogArea");
	}

	/**
	 * Login is checked only for a new user (no key) or a changed login, so saving a user again
	 * under its own login passes. The ID check works the same way and is skipped when the student
	 * flag is off.
	 */
	@Override
	public void saveEntity() {
		// Aby nemohli existovat dvaja pouzivatelia s rovnakym loginom
		if ((getEntity().getPK() == null || (getEntity().getPK() != null && getPouzivatelService().jeLoginZmeneny(getEntity())))
			&& !getPouzivatelService().jeLoginVolny(getEntity().getLogin())) {
			// ulozit catches this, records its code as a form error and skips the callback.
			throw new BusinessException("user-exists");
		}

		// Aby nemohli existovat dvaja studenti s rovnakym id
		if (isStudent()
			&& (getEntity().getPK() == null || (getEntity().getPK() != null && getPouzivatelService().jeIDZmenene(getEntity())))
			&& !getPouzivatelService().jeIDVolne(getEntity().getStudent().getId())) {
			throw new BusinessException("ID-exists");
		}

		// Zabezpeci, aby nemohol administrator odobrat vlastne
		// administratorske prava.
		if (getVisit().getPouzivatel().equals(getEntity()) && getVisit().getPouzivatel().isAdministrator() && !getEntity().isAdministrator()) {
			// The logged-in administrator is editing their own record and has cleared the admin
			// flag, so the flag is set back before saving.
			Pouzivatel entity = getEntity();
			entity.setAdministrator(true);
			setEntity(entity);
		}

		// The service gets both checkbox flags as well as the entity.
		getPouzivatelService().ulozPouzivatela(getEntity(), isStudent(), isPedagog());
	}

	/**
	 * Vygeneruje nahodne, este nevyuzite studentske ID.
	 * 
	 */
	public void generateRandomID() {
		Random generator = new Random();
		long random = 0;
		do {
			// The remainder of nextLong lies in -999999..999999. Adding 10000 and taking the
			// absolute value gives 0..1009999; for example, -10000 becomes 0, which the loop
			// condition rejects.
			random = Math.abs(generator.nextLong() % 1000000L + 10000L);
		} while (!getPouzivatelService().jeIDVolne(random) || random == 0);

		// Needs getStudent() to be non-null, for example after the student checkbox has created
		// it.
		getEntity().getStudent().setId(random);
	}

	public Pouzivatel getPouzivatel() {
		return getEntity();
	}
	
	/**
	 * The callback returns here, and because the entity and role flags are kept in the session,
	 * the form state survives the trip.
	 */
	public final IPage zmenitHeslo() {
		ZmenaHesla zmenaHeslaPage = getZmenaHeslaPage();
		zmenaHeslaPage.setEntity(getEntity());
		zmenaHeslaPage.setCallback(new PageCallback(this));

		return zmenaHeslaPage;
	}
}
