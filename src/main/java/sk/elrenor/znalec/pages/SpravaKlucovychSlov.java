/*
 * Lets users with the configurator flag manage keywords. All keywords from KlucoveSlovoService are
 * listed, sorted by name ignoring case. KlucoveSlovoEdit opens with either a new keyword or one
 * initialized by the service, and keywords are deleted through the service. Add and edit both set
 * a PageCallback, so the editor can return here.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.callback.PageCallback;

import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.services.KlucoveSlovoService;

/**
 * Komponent pre správu klúčových slov.
 */
public abstract class SpravaKlucovychSlov extends ZnalecBasePage {

    @InjectSpring("klucoveSlovoService")
    public abstract KlucoveSlovoService getKlucoveSlovoService();

    public abstract KlucoveSlovo getAktualneKlucoveSlovo();

    @Override
    protected boolean hasAccess(Pouzivatel pouzivatel) {
        return pouzivatel.isKonfigurator();
    }

    public List<KlucoveSlovo> getKlucoveSlova() {
        // getAll's list is sorted in place, so the service must return a mutable list.
        List<KlucoveSlovo> slova = getKlucoveSlovoService().getAll();
        Collections.sort(slova, new Porovnanie());
        return slova;
    }

    @InjectPage("KlucoveSlovoEdit")
    public abstract KlucoveSlovoEdit getKlucoveSlovoEditPage();

    public KlucoveSlovoEdit pridajKlucoveSlovo() {
        // A new keyword with no data is handed to the editor to fill in.
        KlucoveSlovo slovo = new KlucoveSlovo();
        KlucoveSlovoEdit page = getKlucoveSlovoEditPage();
        page.setEntity(slovo);
        page.setCallback(new PageCallback(this));
        return page;
    }

    public KlucoveSlovoEdit editujKlucoveSlovo(KlucoveSlovo aktualneKlucoveSlovo) {
        KlucoveSlovoEdit page = getKlucoveSlovoEditPage();
        // The editor gets the keyword returned by inicializujKlucoveSlovo, not the row object.
        page.setEntity(getKlucoveSlovoService().inicializujKlucoveSlovo(aktualneKlucoveSlovo));
        page.setCallback(new PageCallback(this));
        return page;
    }

    public void vymazKlucoveSlovo(KlucoveSlovo aktualneKlucoveSlovo) {
        // Deletion is left entirely to the service.
        getKlucoveSlovoService().vymazKlucoveSlovo(aktualneKlucoveSlovo);
    }

    private class Porovnanie implements Comparator<KlucoveSlovo> {

        @Override
        public int compare(KlucoveSlovo o1, KlucoveSlovo o2) {
            // Names are compared ignoring case, and a null name makes compareToIgnoreCase throw.
            return o1.getNazov().compareToIgnoreCase(o2.getNazov());
        }
    }
}
