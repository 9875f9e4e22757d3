/*
 * Lets a logged-in user with a student record manage their own facts. The list comes from
 * FaktService for the visitor's own student id and is sorted by name. The type selector offers the
 * service's fact types. Adding builds a new fact from the selected type. Editing and viewing pass
 * the chosen fact through inicializujFakt first. Each action sets a PageCallback back to this
 * page. Both the add and edit paths also give FaktEdit new autocomplete models built from all
 * keywords and all pedagogs.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.tapestry.IPage;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.callback.PageCallback;
import org.apache.tapestry.form.IPropertySelectionModel;

import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.TypFaktu;
import sk.elrenor.znalec.services.FaktService;
import sk.elrenor.znalec.services.KlucoveSlovoService;
import sk.elrenor.znalec.services.PouzivatelService;
import sk.elrenor.znalec.tapestry.KlucoveSlovaAutocompleteModel;
import sk.elrenor.znalec.tapestry.PedagogoviaAutocompleteModel;
import sk.elrenor.znalec.tapestry.TypyFaktovPropertySelectionModel;

/**
 * Komponent pre správu faktov prihláseného študenta.
 */
public abstract class SpravaFaktov extends ZnalecBasePage {

    @InjectSpring("faktService")
    public abstract FaktService getFaktService();

    @InjectSpring("klucoveSlovoService")
    public abstract KlucoveSlovoService getKlucoveSlovoService();

    @InjectSpring("pouzivatelService")
    public abstract PouzivatelService getPouzivatelService();

    @InjectPage("FaktEdit")
    public abstract FaktEdit getFaktEditPage();

    @InjectPage("FaktDetail")
    public abstract FaktDetail getFaktDetailPage();

    public abstract TypFaktu getVybranyTypFaktu();

    public abstract Fakt getAktualnyFakt();

    @Override
    protected boolean hasAccess(Pouzivatel pouzivatel) {
        // Only users with a student record may enter, and getFaktyStudenta depends on this because
        // it dereferences getStudent() without a check.
        return pouzivatel.getStudent() != null;
    }

    public IPropertySelectionModel getTypyFaktovModel() {
        // A new selection model is built from the service's current types on each call.
        List<TypFaktu> typyFaktov = getFaktService().getTypyFaktov();
        return new TypyFaktovPropertySelectionModel(typyFaktov);
    }

    public List<Fakt> getFaktyStudenta() {
        // The student id always comes from the visitor, so this page never lists another student's
        // facts; the returned list is sorted in place and must be mutable.
        List<Fakt> fakty = getFaktService().getFaktyStudenta(getVisit().getPouzivatel().getStudent().getId());
        Collections.sort(fakty, new Porovnanie());

        return fakty;
    }

    public IPage pridajFakt() {
        // vytvoríme nový fakt vybraného typu
        TypFaktu typFaktu = getVybranyTypFaktu();
        // The selected type is passed to inicializujTypFaktu, and vytvorInstanciu then builds the
        // new fact from the returned type. A type must therefore be selected, and the service must
        // return a non-null value.
        typFaktu = getFaktService().inicializujTypFaktu(typFaktu);
        Fakt fakt = typFaktu.vytvorInstanciu();

        // pripravíme stránku, ktorá ho bude upravovať
        FaktEdit page = getFaktEditPage();
        page.setFakt(fakt);
        page.setCallback(new PageCallback(this));
        // The keyword and pedagog models are rebuilt from the full lists on every call, so entries
        // added since the last visit appear in the editor.
        page.setKlucoveSlovoAutoCompleteModel(new KlucoveSlovaAutocompleteModel(
                getKlucoveSlovoService().getAll()));
        page.setPedagogoviaAutocompleteModel(new PedagogoviaAutocompleteModel(
                getPouzivatelService().getPedagogovia()));
        return page;
    }

    public IPage editujFakt(Fakt aktualnyFakt) {
        FaktEdit page = getFaktEditPage();
        // The editor gets the initialized fact returned by the service, not the row object from
        // the list.
        page.setFakt(getFaktService().inicializujFakt(aktualnyFakt));
        page.setCallback(new PageCallback(this));
        page.setKlucoveSlovoAutoCompleteModel(new KlucoveSlovaAutocompleteModel(
                getKlucoveSlovoService().getAll()));
        page.setPedagogoviaAutocompleteModel(new PedagogoviaAutocompleteModel(
                getPouzivatelService().getPedagogovia()));

        return page;
    }

    public IPage zobrazFakt(Fakt aktualnyFakt) {
        FaktDetail page = getFaktDetailPage();
        page.setFakt(getFaktService().inicializujFakt(aktualnyFakt));
        page.setCallback(new PageCallback(this));
        
        return page;
    }

    public void vymazFakt(Fakt aktualnyFakt) {
        // Deletion is left entirely to FaktService, and nothing here checks that the fact belongs
        // to the visitor.
        getFaktService().vymazFakt(aktualnyFakt);
    }

    /**
     * It is public and static so ProfilDetail can sort its fact list the same way. Names are
     * compared ignoring case and must be non-null.
     */
    public static class Porovnanie implements Comparator<Fakt> {

        @Override
        public int compare(Fakt o1, Fakt o2) {
            return o1.getNazov().compareToIgnoreCase(o2.getNazov());
        }
    }
}
