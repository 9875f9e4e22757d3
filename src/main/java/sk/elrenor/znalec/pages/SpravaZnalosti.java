package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.tapestry.IPage;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.callback.PageCallback;

import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.VahaSlovoZnalost;
import sk.elrenor.znalec.model.Znalost;
import sk.elrenor.znalec.services.PouzivatelService;
import sk.elrenor.znalec.services.ZnalostService;

/**
 * Komponent pre správu znalostí.
 * Ak je prihlásený používateľ pedagóg, vidí v nej znalosti iba tohoto pedagóga,
 * inak vidí globálne znalosti.
 */
public abstract class SpravaZnalosti extends ZnalecBasePage {
    
    @InjectSpring("znalostService")
    public abstract ZnalostService getZnalostService();

    @InjectSpring("pouzivatelService")
    public abstract PouzivatelService getPouzivatelService();

    @InjectPage("ZnalostEdit")
    public abstract ZnalostEdit getZnalostEditPage();

    public abstract Znalost getAktualnaZnalost();
    
    @Override
    protected boolean hasAccess(Pouzivatel pouzivatel) {
        // Open to konfigurators and to pedagogs.
        return pouzivatel.isKonfigurator() || pouzivatel.getPedagog() != null;
    }

    public List<Znalost> getZoznamZnalosti() {
        List<Znalost> znalosti;
        // The pedagog role takes precedence. A user who is both pedagog and konfigurator sees only
        // their own knowledge items, never the global ones.
        if (getVisit().getPouzivatel().getPedagog() != null) {
            znalosti = getZnalostService().getZnalostiPedagoga(
                    getVisit().getPouzivatel().getPedagog());
        } else {
            znalosti = getZnalostService().getGlobalneZnalosti();
        }

        // Sorts in place by name, ignoring case, so both service lists must be modifiable.
        Collections.sort(znalosti, new Porovnanie());

        return znalosti;
    }
    
    public ZnalostEdit pridajZnalost() {
        Znalost znalost = new Znalost();
        // A new item starts with one weight row holding a keyword with an empty name and a null
        // third argument. Its weight list is therefore never empty when the edit page opens.
        znalost.pridajVahuSlova(new VahaSlovoZnalost(znalost, new KlucoveSlovo(""), null));
        
        ZnalostEdit page = getZnalostEditPage();
        // Only a pedagog gets an initialized pedagog set on the page. For other users it is
        // cleared, since the page keeps it in the session.
        page.setPedagog(null);
        if (getVisit().getPouzivatel().getPedagog() != null) {
            page.setPedagog(getPouzivatelService().inicializujPedagoga(
                    getVisit().getPouzivatel().getPedagog()));
        }
        page.setCallback(new PageCallback(this));
        page.setZnalost(znalost);
        
        return page;
    }
    
    public IPage editujZnalost(Znalost aktualnaZnalost) {
        ZnalostEdit page = getZnalostEditPage();        
        // Editing works on the initialized item, not the list row instance.
        page.setZnalost(getZnalostService().inicializujZnalost(aktualnaZnalost));
        // An edit passes no pedagog, so the one kept in the session by an earlier add is cleared.
        page.setPedagog(null);
        page.setCallback(new PageCallback(this));
        
        return page;
    }

    public void vymazZnalost(Znalost aktualnaZnalost) {
        getZnalostService().vymazZnalost(aktualnaZnalost);
    }

    private class Porovnanie implements Comparator<Znalost> {

        @Override
        public int compare(Znalost o1, Znalost o2) {
            // Each name must be non-null.
            return o1.getNazov().compareToIgnoreCase(o2.getNazov());
        }
    }

}
