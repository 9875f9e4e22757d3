/*
 * Shows one user to administrators and teachers and passes on to the user edit page. The inherited
 * edit() sets the entity and a return callback on the page returned here, and getEditPage first
 * sets that page's student and teacher flags from whether the shown user has those records.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import java.text.Format;
import java.text.SimpleDateFormat;

import org.apache.tapestry.annotations.InjectPage;

import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.services.PouzivatelService;

/**
 * Stranka umoznujuca zobrazenie {@link Pouzivatel pouzivatela}, a prepinanie na
 * editacnu {@link PouzivatelEdit stranku}.
 * 
 */
public abstract class PouzivatelDetail extends BaseDetailPage<Pouzivatel>
{
	/**
	 * Created on first use and then reused by this page instance.
	 */
	private Format dateFormat;

	@InjectSpring("pouzivatelService")
	public abstract PouzivatelService getPouzivatelService();

	@InjectPage("SpravaPouzivatelov")
	public abstract SpravaPouzivatelov getSpravaPouzivatelov();

	@InjectPage("PouzivatelEdit")
	public abstract PouzivatelEdit getPouzivatelEditPage();

	protected boolean hasAccess(Pouzivatel pouzivatel) {
		return pouzivatel.isAdministrator() || pouzivatel.getPedagog() != null;
	}

	@Override
	public BaseEditPage<Pouzivatel> getEditPage() {
		// checkboxy podľa rolí používateľa, ako pri editujPouzivatela v SpravaPouzivatelov
		PouzivatelEdit page = getPouzivatelEditPage();
		// A user with a student record starts with the student box checked, and a null record
		// leaves it unchecked.
		page.setStudent(getEntity().getStudent() != null);
		page.setPedagog(getEntity().getPedagog() != null);
		return page;
	}

	public Format getDateFormat() {
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat("dd.MM.yyyy");
		}

		return dateFormat;
	}
}
