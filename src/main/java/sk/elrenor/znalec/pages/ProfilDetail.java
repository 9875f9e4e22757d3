/*
 * Shows one user's profile together with that student's facts, and opens the password change,
 * profile edit and fact detail pages from it. The user shown is the entity held by BaseDetailPage.
 * getFaktyStudenta decides whether the visitor may see the facts, then loads them through
 * FaktService. Each navigation method hands data to the target page and sets a PageCallback, so
 * that page can return to this profile.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import java.util.Collections;
import java.util.List;

import org.apache.tapestry.IPage;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.callback.PageCallback;

import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.services.FaktService;

/**
 * Stránka so zobrazením profilu používateľa.
 */
public abstract class ProfilDetail extends BaseDetailPage<Pouzivatel> {

    @InjectSpring("faktService")
    public abstract FaktService getFaktService();

    @InjectPage("ZmenaHesla")
    public abstract ZmenaHesla getZmenaHeslaPage();

    @InjectPage("ProfilEdit")
    public abstract ProfilEdit getProfilEditPage();

    @InjectPage("FaktDetail")
    public abstract FaktDetail getFaktDetailPage();
    
    @Override
    protected boolean hasAccess(Pouzivatel pouzivatel) {
        // Access is granted when the given user has a pedagog record or equals the user whose
        // profile is shown.
        return pouzivatel.getPedagog() != null || pouzivatel.equals(getPouzivatel());
    }

    public final Pouzivatel getPouzivatel() {
        return getEntity();
    }

    public abstract Fakt getAktualnyFakt();

    public List<Fakt> getFaktyStudenta() {
        List<Fakt> fakty;
        // The list stays empty only when all three hold: the student has not made the facts
        // public, the visitor has no pedagog record, and the visitor is not the profile owner. For
        // example, another student viewing a private profile gets an empty list, while a pedagog
        // always gets the facts.
        if (!getPouzivatel().getStudent().isVerejneFakty()
                && getVisit().getPouzivatel().getPedagog() == null
                && !getPouzivatel().equals(getVisit().getPouzivatel())) {
            // Student pristupuje k faktom iného studenta
            // Sprístupnia sa faktom iba ak ich dotyčný student zverejnil
            fakty = Collections.emptyList();
        } else {
            // The shown user must have a student record, because getStudent() is dereferenced in
            // both branches.
            fakty = getFaktService().getFaktyStudenta(getPouzivatel().getStudent().getId());
            // The list is sorted in place with the comparator from SpravaFaktov, so both fact
            // lists use the same order and the service's list must be mutable; the empty branch is
            // not sorted because Collections.emptyList() cannot be changed.
            Collections.sort(fakty, new SpravaFaktov.Porovnanie());
        }
        return fakty;
    }

    public final IPage zmenitHeslo() {
        ZmenaHesla page = getZmenaHeslaPage();
        // The password page receives the profile's user, not the visitor.
        page.setEntity(getEntity());
        page.setCallback(new PageCallback(this));
        return page;
    }

    @Override
    public BaseEditPage<Pouzivatel> getEditPage() {
        return getProfilEditPage();
    }

    public IPage zobrazFakt(Fakt aktualnyFakt) {
        FaktDetail faktPage = getFaktDetailPage();
        // The fact goes through inicializujFakt before display, and the detail page gets the value
        // that call returns.
        faktPage.setFakt(getFaktService().inicializujFakt(aktualnyFakt));
        faktPage.setCallback(new PageCallback(this));
        return faktPage;
    }
}
