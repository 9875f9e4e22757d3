/*
 * Lets users with the configurator flag list code lists (Ciselnik) sorted by name, open
 * CiselnikEdit to add or edit one, or delete one through CiselnikDAO. Both add and edit set a
 * PageCallback, so the edit page can come back here.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.tapestry.IPage;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.callback.PageCallback;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.model.Ciselnik;
import sk.elrenor.znalec.model.Pouzivatel;

public abstract class SpravaCiselnikov extends ZnalecBasePage {

    @InjectSpring("ciselnikDAO")
    public abstract CiselnikDAO getCiselnikDAO();

    @InjectPage("CiselnikEdit")
    public abstract CiselnikEdit getCiselnikEditPage();

    public abstract Ciselnik getAktualnyCiselnik();
    
    @Override
    protected boolean hasAccess(Pouzivatel pouzivatel) {
        return pouzivatel.isKonfigurator();
    }

    public List<Ciselnik> getCiselniky() {
        // findAll's list is sorted in place, so the DAO must return a mutable list.
        List<Ciselnik> ciselniky = getCiselnikDAO().findAll();
        Collections.sort(ciselniky, new Porovnanie());
        return ciselniky;
    }
    
    public CiselnikEdit pridajCiselnik() {
        CiselnikEdit page = getCiselnikEditPage();
        // A new, empty Ciselnik is handed to the editor to fill in.
        page.setCiselnik(new Ciselnik());
        page.setCallback(new PageCallback(this));
        return page;
    }

    public IPage editujCiselnik(Ciselnik aktualnyCiselnik) {
        CiselnikEdit page = getCiselnikEditPage();
        // The record is loaded again by its kodCiselnika rather than using the row object, so the
        // editor works on what the DAO returns for that code.
        page.setCiselnik(getCiselnikDAO().getCiselnikByKod(aktualnyCiselnik.getKodCiselnika()));
        page.setCallback(new PageCallback(this));
        return page;
    }
    
    public void vymazCiselnik(Ciselnik aktualnyCiselnik) {
        // The row object goes straight to the DAO; this page's only guard is the hasAccess check.
        getCiselnikDAO().delete(aktualnyCiselnik);
    }

    private class Porovnanie implements Comparator<Ciselnik> {
        
        @Override
        public int compare(Ciselnik o1, Ciselnik o2) {
            // Names are compared ignoring case, so "beta" sorts before "Gama". Every name must be
            // non-null, or compareToIgnoreCase throws.
            return o1.getNazov().compareToIgnoreCase(o2.getNazov());
        }
    }
}
