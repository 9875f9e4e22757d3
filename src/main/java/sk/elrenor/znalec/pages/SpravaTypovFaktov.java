/*
 * Lets users with the configurator flag manage fact types. FaktService supplies the types, which
 * are listed sorted by name ignoring case. TypFaktuEdit opens with either a new type or one
 * initialized by the service, and types are deleted through the service. Add and edit both set a
 * PageCallback, so the editor can return here.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.callback.PageCallback;

import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.TypFaktu;
import sk.elrenor.znalec.services.FaktService;

/**
 * Komponent pre správu typov faktov.
 */
public abstract class SpravaTypovFaktov extends ZnalecBasePage {

    @InjectSpring("faktService")
    public abstract FaktService getFaktService();

    public abstract TypFaktu getAktualnyTypFaktu();
    
    @Override
    protected boolean hasAccess(Pouzivatel pouzivatel) {
        return pouzivatel.isKonfigurator();
    }

    public List<TypFaktu> getTypyFaktov() {
        // getTypyFaktov's list is sorted in place, so the service must return a mutable list.
        List<TypFaktu> typyFaktov = getFaktService().getTypyFaktov();
        Collections.sort(typyFaktov, new Porovnanie());
        return typyFaktov;
    }

    @InjectPage("TypFaktuEdit")
    public abstract TypFaktuEdit getTypFaktuEditPage();
    
    public TypFaktuEdit pridajTypFaktu() {
        // A new type with no data is handed to the editor to fill in.
        TypFaktu typFaktu = new TypFaktu();
        TypFaktuEdit page = getTypFaktuEditPage();
        page.setEntity(typFaktu);
        page.setCallback(new PageCallback(this));
        return page;
    }
    
    public TypFaktuEdit editujTypFaktu(TypFaktu aktualnyTypFaktu) {
        TypFaktuEdit page = getTypFaktuEditPage();
        // The editor gets the type returned by inicializujTypFaktu, not the row object.
        page.setEntity(getFaktService().inicializujTypFaktu(aktualnyTypFaktu));
        page.setCallback(new PageCallback(this));
        return page;
    }
           
    public void vymazTypFaktu(TypFaktu aktualnyTypFaktu) {
        // Deletion is left entirely to FaktService.
        getFaktService().vymazTypFaktu(aktualnyTypFaktu);
    }
    
    private class Porovnanie implements Comparator<TypFaktu> {

        @Override
        public int compare(TypFaktu o1, TypFaktu o2) {
            // Names are compared ignoring case, so "auto" sorts before "Byt". A null name makes
            // compareToIgnoreCase throw.
            return o1.getNazov().compareToIgnoreCase(o2.getNazov());
        }
    }
    
    
}
