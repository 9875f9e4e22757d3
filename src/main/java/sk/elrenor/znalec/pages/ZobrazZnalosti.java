/*
 * Lists the Znalost entries of the logged-in student. Access requires a non-null Student, so
 * getStudent() is set whenever the list is read after validation.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import java.util.List;

import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Znalost;
import sk.elrenor.znalec.services.ZnalostService;

public abstract class ZobrazZnalosti extends ZnalecBasePage {

    @InjectSpring("znalostService")
    public abstract ZnalostService getZnalostService();

    public abstract Znalost getAktualnaZnalost();

    @Override
    protected boolean hasAccess(Pouzivatel user) {
        return user.getStudent() != null;
    }

    /**
     * Queries the service again on each call, with no caching.
     */
    public List<Znalost> getZnalostiStudenta() {
        return getZnalostService().getZnalostiStudenta(getVisit().getPouzivatel().getStudent());
    }
}
