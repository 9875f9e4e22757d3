/*
 * Offers a fixed snapshot of Fakt objects as a Tapestry selection, each labelled by its name and
 * submitted as its position in the snapshot.
 */
package sk.elrenor.znalec.tapestry;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.form.IPropertySelectionModel;

import sk.elrenor.znalec.model.Fakt;

public class FaktyPropertySelectionModel implements IPropertySelectionModel {

    private List<Fakt> fakty = new ArrayList<Fakt>();

    public FaktyPropertySelectionModel(List<Fakt> fakty) {
        // Copies the references into this model's own list, so later changes to the caller's list
        // do not shift the submitted indices.
        for (Fakt fakt : fakty) {
            this.fakty.add(fakt);
        }
    }

    @Override
    public String getLabel(int index) {
        return fakty.get(index).getNazov();
    }

    @Override
    public Object getOption(int index) {
        return fakty.get(index);
    }

    @Override
    public int getOptionCount() {
        return fakty.size();
    }

    @Override
    public String getValue(int index) {
        return Integer.toString(index);
    }

    @Override
    public boolean isDisabled(int index) {
        return false;
    }

    @Override
    public Object translateValue(String value) {
        // A blank submission means nothing was chosen and yields null; otherwise "2" yields the
        // third Fakt.
        if(value == null || value.isEmpty()) {
            return null;
        } else {
            return fakty.get(Integer.parseInt(value));
        }
    }
}
