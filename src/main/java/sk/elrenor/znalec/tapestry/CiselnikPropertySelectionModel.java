/*
 * Adapts a Ciselnik's value list to a Tapestry selection, where each option is one value of that
 * list, labelled by its name and submitted as its position in the list.
 */
package sk.elrenor.znalec.tapestry;

import org.apache.tapestry.form.IPropertySelectionModel;

import sk.elrenor.znalec.model.Ciselnik;

public class CiselnikPropertySelectionModel implements IPropertySelectionModel {

    private Ciselnik ciselnik;

    public CiselnikPropertySelectionModel(Ciselnik ciselnik) {
        this.ciselnik = ciselnik;
    }

    @Override
    public String getLabel(int index) {
        // Reads the list afresh on every call, so labels and indices follow whatever the list
        // holds at that moment.
        return ciselnik.getHodnotyCiselnika().get(index).getNazov();
    }

    @Override
    public Object getOption(int index) {
        return ciselnik.getHodnotyCiselnika().get(index);
    }

    @Override
    public int getOptionCount() {
        return ciselnik.getHodnotyCiselnika().size();
    }

    @Override
    public String getValue(int index) {
        // The fourth value is submitted as "3", and translateValue parses that string back into a
        // list position.
        return Integer.toString(index);
    }

    @Override
    public boolean isDisabled(int index) {
        return false;
    }

    @Override
    public Object translateValue(String index) {
        return ciselnik.getHodnotyCiselnika().get(Integer.parseInt(index));
    }
}
