/*
 * Lists the six attribute kinds as a selection, with one prototype instance per kind, each
 * labelled by its type name and submitted as its position.
 */
package sk.elrenor.znalec.tapestry;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.form.IPropertySelectionModel;

import sk.elrenor.znalec.model.AtributFaktu;
import sk.elrenor.znalec.model.BoolovskyAtribut;
import sk.elrenor.znalec.model.CelociselnyAtribut;
import sk.elrenor.znalec.model.CiselnikovyAtribut;
import sk.elrenor.znalec.model.DatumovyAtribut;
import sk.elrenor.znalec.model.DesatinnociselnyAtribut;
import sk.elrenor.znalec.model.TextovyAtribut;

public class TypyAtributovPropertySelectionModel implements IPropertySelectionModel {

    private List<AtributFaktu> atributy = new ArrayList<AtributFaktu>();

    /**
     * The order of these additions fixes the submitted indices: "0" is the boolean kind and "5"
     * the text kind.
     */
    public TypyAtributovPropertySelectionModel() {
        atributy.add(new BoolovskyAtribut());
        atributy.add(new CelociselnyAtribut());
        atributy.add(new CiselnikovyAtribut());
        atributy.add(new DatumovyAtribut());
        atributy.add(new DesatinnociselnyAtribut());
        atributy.add(new TextovyAtribut());
    }

    @Override
    public String getLabel(int index) {
        return atributy.get(index).getTypAtributu();
    }

    @Override
    public Object getOption(int index) {
        return atributy.get(index);
    }

    @Override
    public int getOptionCount() {
        return atributy.size();
    }

    @Override
    public String getValue(int index) {
        // The index becomes the submitted string, and translateValue parses it back into a
        // position.
        return Integer.toString(index);
    }

    @Override
    public boolean isDisabled(int index) {
        return false;
    }

    @Override
    public Object translateValue(String index) {
        // Returns the same prototype instance each time for a given index, so repeated selections
        // of one kind share one object.
        return atributy.get(Integer.parseInt(index));
    }
    
}
