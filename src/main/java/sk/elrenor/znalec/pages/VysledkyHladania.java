/*
 * Shows the results of a Znalost search to users with a Pedagog. The results are persisted in the
 * session, while the searched Znalost and the return callback are kept on the client. Opening a
 * student's ProfilDetail packs the results and the Znalost into an ExternalCallback, so returning
 * reactivates this page through activateExternalPage, which restores both. spat goes back through
 * the stored callback, or to VyhladanieStudentov when there is none.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;

import org.apache.tapestry.IExternalPage;
import org.apache.tapestry.IPage;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.annotations.Persist;
import org.apache.tapestry.callback.ExternalCallback;
import org.apache.tapestry.callback.ICallback;

import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.model.VysledokHladania;
import sk.elrenor.znalec.model.Znalost;
import sk.elrenor.znalec.services.ZnalostService;

public abstract class VysledkyHladania extends ZnalecBasePage implements IExternalPage{
    @InjectSpring("znalostService")
    public abstract ZnalostService getZnalostService();

    @Persist("client")
    public abstract Znalost getHladanaZnalost();
    public abstract void setHladanaZnalost(Znalost znalost);

    @Persist("client")
    public abstract ICallback getCallback();
    public abstract void setCallback(ICallback callback);

    @InjectPage("ProfilDetail")
    public abstract ProfilDetail getProfilDetailPage();

    public abstract VysledokHladania getVysledokHladania();

    @Override
    protected boolean hasAccess(Pouzivatel user) {
        return user.getPedagog() != null;
    }

    @Persist("session")
    public abstract void setVysledky(List<VysledokHladania> vysledky);
    public abstract List<VysledokHladania> getVysledky();

    /**
     * Creates a formatter for the default locale on each call, with CEILING rounding. For example,
     * with the default three fraction digits, 0.1231 is shown as 0.124 rather than 0.123.
     */
    public NumberFormat getNumberFormat() {
        NumberFormat res = NumberFormat.getInstance();
        res.setRoundingMode(RoundingMode.CEILING);
        return res;
    }

    public IPage zobrazitStudenta(Student student) {
        ProfilDetail page = getProfilDetailPage();

        page.setEntity(student.getPouzivatel());
        // The array order (results, then Znalost) must match the indexes read in
        // activateExternalPage.
        page.setCallback(new ExternalCallback(this, new Object[] {
                getVysledky(), getHladanaZnalost()
        }));
        return page;
    }

    /**
     * The fallback covers requests that reach this page without a callback having been set.
     */
    public void spat(IRequestCycle cycle) {
        if (getCallback() != null) {
            getCallback().performCallback(cycle);
        } else {
            cycle.activate("VyhladanieStudentov");
        }
    }

    /**
     * The parameters arrive in the order zobrazitStudenta put them, and the casts are unchecked,
     * so changing that order changes what gets restored here.
     */
    public void activateExternalPage(Object[] params, IRequestCycle cycle) {
        setVysledky((List<VysledokHladania>)params[0]);
        setHladanaZnalost((Znalost)params[1]);
    }
}
