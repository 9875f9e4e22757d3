/*
 * Presents code-list types as a selection, each labelled by its name and submitted as its position
 * in the caller's list.
 */
package sk.elrenor.znalec.tapestry;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.form.IPropertySelectionModel;

import sk.elrenor.znalec.model.Ciselnik;

public class TypyCiselnikovPropertySelectionModel implements IPropertySelectionModel {

    private List<Ciselnik> typyCiselnikov = new ArrayList<Ciselnik>();

    public TypyCiselnikovPropertySelectionModel(List<Ciselnik> typyCiselnikov) {
        // Keeps the caller's list itself in place of the initial empty one, so changes to that
        // list between render and submit shift the indices.
        this.typyCiselnikov = typyCiselnikov;
    }

    @Override
    public String getLabel(int index) {
        return typyCiselnikov.get(index).getNazov();
    }

    @Override
    public Object getOption(int index) {
        return typyCiselnikov.get(index);
    }

    @Override
    public int getOptionCount() {
        return typyCiselnikov.size();
    }

    @Override
    public String getValue(int index) {
        // The fourth type is submitted as "3".
        return Integer.toString(index);
    }

    @Override
    public boolean isDisabled(int index) {
        return false;
    }

    @Override
    public Object translateValue(String value) {
        return typyCiselnikov.get(Integer.parseInt(value));
    }
}
