package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import org.apache.tapestry.IPage;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.annotations.Persist;
import org.apache.tapestry.callback.PageCallback;

import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.VahaSlovoFakt;
import sk.elrenor.znalec.services.FaktService;
import sk.elrenor.znalec.services.KlucoveSlovoService;
import sk.elrenor.znalec.services.PouzivatelService;
import sk.elrenor.znalec.tapestry.KlucoveSlovaAutocompleteModel;
import sk.elrenor.znalec.tapestry.PedagogoviaAutocompleteModel;

/**
 * Stranka pre zobrazenie {@link Fakt faktu}, a pre prisupenie na
 * {@link FaktEdit stranku} editacie {@link Fakt faktu}.
 * 
 * @see FaktEdit
 */
public abstract class FaktDetail extends BaseDetailPage<Fakt> {

	/**
	 * @return Aktualna DAO {@link KlucoveSlovo klucovych slov}.
	 */
	@InjectSpring("klucoveSlovoService")
	public abstract KlucoveSlovoService getKlucoveSlovoService();

	/**
	 * @return Aktualne DAO pre operacie s faktami.
	 */
	@InjectSpring("faktService")
	public abstract FaktService getFaktService();

	/**
	 * @return Aktualna DAO pure operacie s pouzivatelmi.
	 */
	@InjectSpring("pouzivatelService")
	public abstract PouzivatelService getPouzivatelService();

	/**
	 * @return Referencia na stranku {@link SpravaFaktov sprava faktov}.
	 */
	@InjectPage("SpravaFaktov")
	public abstract SpravaFaktov getSpravaFaktov();

	@InjectPage("FaktEdit")
	public abstract FaktEdit getFaktEditPage();

	@Persist("session")
	public abstract Fakt getFakt();

	public abstract void setFakt(Fakt fakt);

	protected boolean hasAccess(Pouzivatel pouzivatel) {
		// Grants access to any pedagogue, to the student who owns the fact, or to anyone when the
		// owning student made facts public. Evaluation is left to right, so the fact and its
		// student are read only for non-pedagogues.
		return pouzivatel.getPedagog() != null || getFaktPatriPouzivatelovi() || getFakt().getStudent().isVerejneFakty();
	}

	/**
	 * @return Aktualna hodnota vahy aktualne spracuvavaneho
	 *         {@link KlucoveSlovo kluca} vo vnutri slucky.
	 */
	public abstract VahaSlovoFakt getKlucoveSlovoVaha();

	/**
	 * @return Index aktualne spracuvavaneho {@link KlucoveSlovo kluca} vo vnutri slucky.
	 */
	public abstract int getIndex();

	/**
	 * Prepares FaktEdit with the fact returned by inicializujFakt and a callback back here. The
	 * autocomplete models are built now from all keywords and all pedagogues, and FaktEdit keeps
	 * them in the session.
	 */
	public IPage editujFakt(Fakt fakt) {
		FaktEdit faktEditPage = getFaktEditPage();
		faktEditPage.setFakt(getFaktService().inicializujFakt(fakt));
		faktEditPage.setCallback(new PageCallback(this));
		faktEditPage.setKlucoveSlovoAutoCompleteModel(new KlucoveSlovaAutocompleteModel(getKlucoveSlovoService().getAll()));
		faktEditPage.setPedagogoviaAutocompleteModel(new PedagogoviaAutocompleteModel(getPouzivatelService().getPedagogovia()));

		return faktEditPage;
	}

	/**
	 * The base class edit() uses this as its target page.
	 */
	@Override
	public BaseEditPage<Fakt> getEditPage() {
		return getFaktEditPage();
	}

	/**
	 * Compares primary keys rather than object identity, so a fact loaded separately still matches
	 * its owner. A user without a student record never owns a fact.
	 */
	public boolean getFaktPatriPouzivatelovi() {
		if (getVisit().getPouzivatel().getStudent() != null) {
			return getVisit().getPouzivatel().getStudent().getPK().equals(getFakt().getStudent().getPK());
		}
		return false;
	}
}
