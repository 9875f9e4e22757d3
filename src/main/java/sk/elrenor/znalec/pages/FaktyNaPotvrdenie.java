package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import java.util.List;

import org.apache.tapestry.IPage;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.callback.PageCallback;

import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.Potvrdenie;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.services.FaktService;

/**
 * Lists the facts awaiting confirmation by the logged-in pedagogue and lets them approve or reject
 * each one.
 */
public abstract class FaktyNaPotvrdenie extends ZnalecBasePage {
	/**
	 * @return Akualna hodnota DAO pre {@link Fakt fakt}.
	 *
	 */
	@InjectSpring("faktService")
	public abstract FaktService getFaktService();

	/**
	 * @return Aktualna hodnota {@link FaktDetail} stranky pre zobrazenie jedneho
	 *         {@link Fakt faktu}.
	 */
	@InjectPage("FaktDetail")
	public abstract FaktDetail getFaktDetailPage();

	/**
	 * @return Aktualna hodnota {@link Fakt faktu}, ktory sa prave spracuvava v
	 *         slucke.
	 */
	public abstract Fakt getAktualnyFakt();

	protected boolean hasAccess(Pouzivatel pouzivatel) {
		// Only pedagogues may use this page, since the list query uses the visitor's pedagogue
		// record.
		return pouzivatel.getPedagog() != null;
	}

	public List<Fakt> getFaktyNaPotvrdenie() {
		// Queried through the service on every call. Nothing is cached on the page.
		return getFaktService().getFaktyNaPotvrdenie(getVisit().getPouzivatel().getPedagog());
	}

	public IPage zobrazFakt(Fakt fakt) {
		FaktDetail faktDetailPage = getFaktDetailPage();
		faktDetailPage.setFakt(getFaktService().inicializujFakt(fakt));
		// The callback brings the detail page back here when it is closed.
		faktDetailPage.setCallback(new PageCallback(this));

		return faktDetailPage;
	}

	public void schvalFakt(Fakt fakt) {
		// This is a void listener, so this page renders again after the state change.
		getFaktService().zmenStavPotvrdeniaFaktu(fakt, Potvrdenie.SCHVALENY);
	}
	
	public void zamietniFakt(Fakt fakt){
		getFaktService().zmenStavPotvrdeniaFaktu(fakt, Potvrdenie.ZAMIETNUTY);
	}
}
