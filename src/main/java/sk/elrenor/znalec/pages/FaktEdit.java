/*
 * Lets a student edit a fact and its keyword weights, then saves it for the logged-in student
 * through the fact service. The caller sets the fact, the callback and both autocomplete models
 * before the page is shown, as FaktDetail.editujFakt does. All of them are kept in the session, so
 * keyword rows added or removed by index stay across requests until ulozit calls saveEntity.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.annotations.EventListener;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.annotations.Persist;

import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.VahaSlovoFakt;
import sk.elrenor.znalec.services.FaktService;
import sk.elrenor.znalec.tapestry.KlucoveSlovaAutocompleteModel;
import sk.elrenor.znalec.tapestry.PedagogoviaAutocompleteModel;

/**
 * Editacna stranka pre spravu {@link Fakt faktu}
 * 
 */
public abstract class FaktEdit extends BaseEditPage<Fakt> {
	
	/**
	 * @return Aktualna hodnota DAO pre {@link Fakt fakt}.
	 */
	@InjectSpring("faktService")
	public abstract FaktService getFaktService();

	@InjectPage("SpravaFaktov")
	public abstract SpravaFaktov getSpravaFaktov();

	@Persist("session")
	public abstract Fakt getFakt();
	
	public abstract void setFakt(Fakt fakt);

	protected boolean hasAccess(Pouzivatel pouzivatel) {
		// Only users with a student record pass, and saveEntity passes that student record to the
		// service.
		return pouzivatel.getStudent() != null;
	}

	public abstract VahaSlovoFakt getKlucoveSlovoVaha();

	public abstract int getIndex();

	public void pridajKlucoveSlovo() {
		// Appends a blank row linked back to the same fact: a keyword with empty text and a null
		// weight, to be filled in on the form.
		getFakt().getVahySlov().add(new VahaSlovoFakt(getFakt(), new KlucoveSlovo(""), null));
	}

	@EventListener(events = "onValueChanged", targets = "klucoveslovo")
	public void klucoveSlovoSelected(IRequestCycle cycle) {
	}

	@EventListener(events = "onblur", targets = "vahaSlova")
	public void vahaSlovaSelected(IRequestCycle cycle) {
	}

	public void vymazKlucoveSlovo(IRequestCycle cycle, int index) {
		// Removes the row at the loop index, and later rows move down by one.
		getFakt().getVahySlov().remove(index);
	}

	/**
	 * Set by the calling page, not here, and kept in the session so later requests can still use
	 * it.
	 */
	@Persist("session")
	public abstract KlucoveSlovaAutocompleteModel getKlucoveSlovoAutoCompleteModel();

	public abstract void setKlucoveSlovoAutoCompleteModel(KlucoveSlovaAutocompleteModel model);

	@Persist("session")
	public abstract PedagogoviaAutocompleteModel getPedagogoviaAutocompleteModel();

	public abstract void setPedagogoviaAutocompleteModel(PedagogoviaAutocompleteModel model);

	@Override
	public void saveEntity() {
		// Saves the session fact, not getEntity, under the student of the current visit.
		getFaktService().ulozFaktStudenta(getFakt(), getVisit().getPouzivatel().getStudent());
	}

}
