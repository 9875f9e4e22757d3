/*
 * Edit page for a Znalost, open to konfigurator users and to users with a Pedagog. It works on the
 * session-persisted Znalost and Pedagog rather than on getEntity(). pridajKlucoveSlovo appends a
 * VahaSlovoZnalost with an empty KlucoveSlovo and a null weight, vymazKlucoveSlovo removes one by
 * position, and saveEntity passes both values to ulozZnalost. The two empty listeners only cause a
 * server round trip when an input changes.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.annotations.EventListener;
import org.apache.tapestry.annotations.Persist;

import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.VahaSlovoZnalost;
import sk.elrenor.znalec.model.Znalost;
import sk.elrenor.znalec.services.KlucoveSlovoService;
import sk.elrenor.znalec.services.ZnalostService;
import sk.elrenor.znalec.tapestry.KlucoveSlovaAutocompleteModel;

public abstract class ZnalostEdit extends BaseEditPage<Znalost> {

    @InjectSpring("klucoveSlovoService")
    public abstract KlucoveSlovoService getKlucoveSlovoService();

    @InjectSpring("znalostService")
    public abstract ZnalostService getZnalostService();

    /**
     * Session persistence keeps list edits between requests; nothing on this page sets it, so it
     * must be set before adding, removing or saving.
     */
    @Persist("session")
    public abstract Znalost getZnalost();
    public abstract void setZnalost(Znalost value);

    @Persist("session")
    public abstract Pedagog getPedagog();
    public abstract void setPedagog(Pedagog value);

    @Override
    protected boolean hasAccess(Pouzivatel user) {
        return user.isKonfigurator() || user.getPedagog() != null;
    }

    public abstract VahaSlovoZnalost getKlucoveSlovoVaha();

    public abstract int getIndex();

    /**
     * Loads every KlucoveSlovo again on each call to build the suggestions.
     */
    public KlucoveSlovaAutocompleteModel getKlucoveSlovoAutoCompleteModel() {
        return new KlucoveSlovaAutocompleteModel(getKlucoveSlovoService().getAll());
    }

    /**
     * Prazdny listener, len vyvola poziadavku na server pri zmene hodnoty.
     */
    @EventListener(events="onValueChanged", targets="klucoveslovo")
    public void klucoveSlovoSelected(IRequestCycle cycle) { }

    /**
     * Like the listener above, it exists only to send a request when the weight field loses focus.
     */
    @EventListener(events="onblur", targets="vahaSlova")
    public void vahaSlovaSelected(IRequestCycle cycle) { }

    /**
     * The new row starts with an empty keyword and a null weight, which the user fills in
     * afterwards.
     */
    public void pridajKlucoveSlovo() {
        getZnalost().getVahySlov().add(new VahaSlovoZnalost(getZnalost(), new KlucoveSlovo(""), null));
    }

    @Override
    public void saveEntity() {
        // Saves getZnalost() together with the persisted Pedagog, not the entity held by the base
        // page.
        getZnalostService().ulozZnalost(getZnalost(), getPedagog());
    }

    /**
     * Removes the row at this position, shifting later rows down.
     */
    public void vymazKlucoveSlovo(IRequestCycle cycle, int index) {
        getZnalost().getVahySlov().remove(index);
    }
}
