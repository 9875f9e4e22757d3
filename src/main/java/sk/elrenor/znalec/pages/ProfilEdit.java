package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.services.PouzivatelService;

/**
 * Component pre zobrazenie formuláru pre editaciu údajov profilu používateľa.
 * Nevie však zmeniť heslo.
 */
public abstract class ProfilEdit extends BaseEditPage<Pouzivatel> {

    @InjectSpring("pouzivatelService")
    public abstract PouzivatelService getPouzivatelService();

    @Override
    protected boolean hasAccess(Pouzivatel pouzivatel) {
        // vyhradené výhradne pre účet daného už-prihláseneho-používateľa
        return pouzivatel.equals(getPouzivatel());
    }

    /**
     * This is the edited entity under a clearer name. hasAccess compares the checked user against
     * it.
     */
    public final Pouzivatel getPouzivatel() {
        return getEntity();
    }
    
    /**
     * Password changes go through ZmenaHesla, which ProfilDetail opens.
     */
    @Override
    public void saveEntity() {
        getPouzivatelService().updateProfilStudenta(getPouzivatel().getStudent());
    }
}
