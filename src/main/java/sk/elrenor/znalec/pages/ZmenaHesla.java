/*
 * Password change page for a Pouzivatel entity, open to administrators and to a user editing their
 * own entity. ulozit stops on existing validation errors or on mismatched new passwords, then
 * calls saveEntity. Administrators set the new password by primary key without giving the old one,
 * while others go through zmenHeslo with their original password. Messages from a
 * BusinessException become form errors.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import org.apache.tapestry.IRequestCycle;

import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.services.BusinessException;
import sk.elrenor.znalec.services.PouzivatelService;

public abstract class ZmenaHesla extends BaseEditPage<Pouzivatel> {

    @InjectSpring("pouzivatelService")
    public abstract PouzivatelService getPouzivatelService();

    public abstract String getPovodneHeslo();
    public abstract String getNoveHeslo();
    public abstract String getNoveHesloPotvrdit();

    @Override
    protected boolean hasAccess(Pouzivatel user) {
        // Whether a user counts as editing their own entity depends on how Pouzivatel defines
        // equals.
        return isAdmin() || user.equals(getEntity());
    }

    public boolean isAdmin() {
        return getVisit().getPouzivatel().isAdministrator();
    }

    @Override
    public final void ulozit(IRequestCycle cycle) {

        // Errors already recorded by field validation stop the save before any password checks.
        if (getDelegate().getHasErrors()) {
            return;
        }

        if (!getNoveHeslo().equals(getNoveHesloPotvrdit())) {
            recordError(null, "passwords-not-match", null);
            return;
        }

        try {
            saveEntity();
        } catch (BusinessException ex) {
            for (BusinessException.BusinessMessage msg : ex.getMessages()) {
                recordError(null, msg.getMessageCode(), msg.getArgs());
            }
            return;
        }

        if (getCallback() != null) {
            getCallback().performCallback(cycle);
        }
    }

    @Override
    public void saveEntity() {
        // The administrator branch applies even when administrators change their own password, so
        // no original password is checked for them.
        if (isAdmin()) {
            getPouzivatelService().nastavNoveHesloAdministratorom(getNoveHeslo(), getEntity().getPK());
        } else {
            getPouzivatelService().zmenHeslo(getEntity(), getPovodneHeslo(), getNoveHeslo());
        }
    }
}
