/*
 * Search page for users with a non-null Pedagog, offering two searches. One takes a Znalost chosen
 * from the global ones plus this teacher's own, and opens VysledkyHladania with the results and a
 * callback back here. The other takes a fact name from those of a TypFaktu and opens
 * ZoznamStudentov with the matching students. Changing the TypFaktu selection submits the form and
 * redraws only faktSelection, whose options getFaktyModel recomputes from the current choice.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.IPage;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.annotations.EventListener;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.callback.PageCallback;
import org.apache.tapestry.form.IPropertySelectionModel;

import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.TypFaktu;
import sk.elrenor.znalec.model.Znalost;
import sk.elrenor.znalec.services.FaktService;
import sk.elrenor.znalec.services.PouzivatelService;
import sk.elrenor.znalec.services.ZnalostService;
import sk.elrenor.znalec.tapestry.StringPropertySelectionModel;
import sk.elrenor.znalec.tapestry.TypyFaktovPropertySelectionModel;
import sk.elrenor.znalec.tapestry.ZnalostiPropertySelectionModel;

public abstract class VyhladanieStudentov extends ZnalecBasePage {

    @InjectSpring("znalostService")
    public abstract ZnalostService getZnalostService();

    @InjectSpring("faktService")
    public abstract FaktService getFaktService();

    @InjectSpring("pouzivatelService")
    public abstract PouzivatelService getPouzivatelService();

    @InjectPage("VysledkyHladania")
    public abstract VysledkyHladania getVysledkyHladaniaPage();

    @InjectPage("ZoznamStudentov")
    public abstract ZoznamStudentov getZoznamStudentovPage();

    @Override
    protected boolean hasAccess(Pouzivatel user) {
        return user.getPedagog() != null;
    }

    /**
     * Concatenates the global Znalost list with the logged-in Pedagog's own, in that order, and
     * does not remove duplicates; both service calls run again on each call.
     */
    public ZnalostiPropertySelectionModel getZnalostiModel() {
        List<Znalost> znalosti = new ArrayList<Znalost>();
        znalosti.addAll(getZnalostService().getGlobalneZnalosti());
        znalosti.addAll(getZnalostService().getZnalostiPedagoga(getVisit().getPouzivatel().getPedagog()));
        return new ZnalostiPropertySelectionModel(znalosti);
    }

    public abstract Znalost getVybranaZnalost();

    public IPropertySelectionModel getTypyFaktovModel() {
        return new TypyFaktovPropertySelectionModel(getFaktService().getTypyFaktov());
    }

    public abstract TypFaktu getVybranyTypFaktu();

    /**
     * Before any type is chosen, the fact names come from the first option of a freshly loaded
     * type model, which is the option listed first in the type selector. With zero types the
     * result is an empty model.
     */
    public IPropertySelectionModel getFaktyModel() {
        List<String> listNazvyFaktov;
        if (getVybranyTypFaktu() == null) {
            IPropertySelectionModel typyFaktovModel = getTypyFaktovModel();
            listNazvyFaktov = typyFaktovModel.getOptionCount() == 0 ? new ArrayList<String>()
                    : getFaktService().getNazvyFaktovPodlaTypuFaktu((TypFaktu)typyFaktovModel.getOption(0));
        } else {
            listNazvyFaktov = getFaktService().getNazvyFaktovPodlaTypuFaktu(getVybranyTypFaktu());
        }
        // StringPropertySelectionModel takes an array, so the names are copied into one sized to
        // the list.
        return new StringPropertySelectionModel(listNazvyFaktov.toArray(new String[listNazvyFaktov.size()]));
    }

    public abstract String getVybranyFakt();
    public abstract void setVybranyFakt(String selectedFakt);

    /**
     * submitForm binds the newly chosen type into getVybranyTypFaktu before faktSelection is
     * redrawn; without the submit, getFaktyModel would still read the previous selection.
     */
    @EventListener(events="onchange", targets="typFaktuSelection",
            submitForm="form")
    public void onTypFaktuSelect(IRequestCycle cycle) {
        cycle.getResponseBuilder().updateComponent("faktSelection");
    }

    /**
     * The same selected Znalost drives the search and is handed to the results page for display,
     * and the PageCallback lets that page return here.
     */
    public IPage vyhladatPodlaZnalosti() {
        VysledkyHladania page = getVysledkyHladaniaPage();
        page.setVysledky(getZnalostService().vyhladajStudentovSoZnalostou(getVybranaZnalost()));
        page.setHladanaZnalost(getVybranaZnalost());
        page.setCallback(new PageCallback(this));
        return page;
    }

    /**
     * Unlike the Znalost search, no callback is set; the student list reaches ZoznamStudentov
     * through its session-persisted setter.
     */
    public IPage vyhladatPodlaFaktu() {
        ZoznamStudentov page = getZoznamStudentovPage();
        page.setStudenti(getPouzivatelService().najdiStudentovPodlaFaktu(getVybranyFakt()));
        return page;
    }
}
