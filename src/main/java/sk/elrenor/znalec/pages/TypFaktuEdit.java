/*
 * Edit page for a TypFaktu entity, open only to users whose isKonfigurator() is true. The entity's
 * attribute list is edited on the AtributFaktuEdit page. pridajAtribut and editujAtribut hand that
 * page an attribute, the owning TypFaktu and a PageCallback that returns here, while vymazAtribut
 * removes an entry in place. saveEntity passes the whole entity, attributes included, to
 * FaktService.ulozTypFaktu.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.callback.PageCallback;
import org.apache.tapestry.form.IPropertySelectionModel;

import sk.elrenor.znalec.model.AtributFaktu;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.TypFaktu;
import sk.elrenor.znalec.services.FaktService;
import sk.elrenor.znalec.tapestry.TypyAtributovPropertySelectionModel;

public abstract class TypFaktuEdit extends BaseEditPage<TypFaktu> {

    @InjectSpring("faktService")
    public abstract FaktService getFaktService();

    public abstract AtributFaktu getVybranyAtribut();

    public abstract AtributFaktu getAktualnyAtribut();

    public abstract int getIndex();

    /**
     * A new model is built on every call, so each render gets its own instance.
     */
    public IPropertySelectionModel getAtributyModel() {
        return new TypyAtributovPropertySelectionModel();
    }

    @Override
    protected boolean hasAccess(Pouzivatel user) {
        return user.isKonfigurator();
    }

    @InjectPage("AtributFaktuEdit")
    public abstract AtributFaktuEdit getAtributFaktuEditPage();

    /**
     * Differs from editujAtribut only in taking the attribute as an argument and passing a null
     * index instead of a list position.
     */
    public AtributFaktuEdit pridajAtribut(AtributFaktu atribut) {
        AtributFaktuEdit page = getAtributFaktuEditPage();
        page.setEntity(atribut);
        page.setCallback(new PageCallback(this));

        page.setTypFaktu(getEntity());
        page.setIndex(null);

        return page;
    }

    /**
     * The index is a position in getAtributy(), and the edit page receives both that element and
     * the same index.
     */
    public AtributFaktuEdit editujAtribut(int index) {
        AtributFaktuEdit page = getAtributFaktuEditPage();
        page.setEntity(getEntity().getAtributy().get(index));
        page.setCallback(new PageCallback(this));

        page.setTypFaktu(getEntity());
        page.setIndex(index);

        return page;
    }

    /**
     * Removes the entry at this position from the in-memory entity only; nothing is stored until
     * saveEntity runs.
     */
    public void vymazAtribut(int index) {
        getEntity().getAtributy().remove(index);
    }

    @Override
    public void saveEntity() {
        getFaktService().ulozTypFaktu(getEntity());
    }
}
