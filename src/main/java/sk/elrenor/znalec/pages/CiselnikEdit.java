/*
 * Edits a code list kept in the session, together with its list of values, for users with the
 * configurator flag. Values are added and removed in memory on that session object, and only
 * saveEntity writes it through the injected DAO. Clicking the quantifiable checkbox redraws just
 * the values area, while the blur handlers have empty bodies.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.annotations.EventListener;
import org.apache.tapestry.annotations.Persist;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.model.Ciselnik;
import sk.elrenor.znalec.model.HodnotaCiselnika;
import sk.elrenor.znalec.model.Pouzivatel;

/**
 * Okno editora
 * 
 */
public abstract class CiselnikEdit extends BaseEditPage<Ciselnik> {
	/**
	 * Kept in the session so that values added or removed over several requests add up until
	 * saving.
	 */
	@Persist("session")
	public abstract Ciselnik getCiselnik();

	public abstract void setCiselnik(Ciselnik ciselnik);

	protected boolean hasAccess(Pouzivatel pouzivatel) {
		return pouzivatel.isKonfigurator();
	}

	@InjectSpring("ciselnikDAO")
	public abstract CiselnikDAO getCiselnikDAO();

	public abstract HodnotaCiselnika getAktualnaHodnotaCiselnika();

	public abstract int getIndex();

	@EventListener(events = "onblur", targets = "kod")
	public void onKodChanged() {
	}

	@EventListener(events = "onblur", targets = "nazov")
	public void onNazovChanged() {
	}

	@EventListener(events = "onblur", targets = "hodnota")
	public void onHodnotaChanged() {
	}

	@EventListener(events = "onclick", targets = "kvantifikovatelny")
	public void onKvantifikovatelny(IRequestCycle cycle) {
		// Only the component named hodnotyCiselnikaArea is rendered again in the response, not the
		// whole page.
		cycle.getResponseBuilder().updateComponent("hodnotyCiselnikaArea");
	}

	@Override
	public void saveEntity() {
		// Saves the session code list from getCiselnik rather than the inherited entity.
		getCiselnikDAO().saveOrUpdate(getCiselnik());
	}

	public void pridajHodnotu() {
		getCiselnik().pridajHodnotuCiselnika(new HodnotaCiselnika());
	}

	/**
	 * The index comes from the page loop; the values after it move down by one.
	 */
	public void vymazHodnotu(int index) {
		getCiselnik().getHodnotyCiselnika().remove(index);
	}
}
