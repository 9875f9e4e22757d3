/*
 * Offers only the editable fact types as a selection, each labelled by its name and submitted as
 * its position in the filtered list.
 */
package sk.elrenor.znalec.tapestry;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.form.IPropertySelectionModel;

import sk.elrenor.znalec.model.TypFaktu;

public class TypyFaktovPropertySelectionModel implements IPropertySelectionModel {

    private List<TypFaktu> typyFaktov = new ArrayList<TypFaktu>();

    public TypyFaktovPropertySelectionModel(List<TypFaktu> typyFaktov) {
        for (TypFaktu typFaktu : typyFaktov) {
            // Non-editable types are dropped here, so indices count only the kept entries: given
            // type A, not editable, followed by type B, B is submitted as "0".
            if(typFaktu.isEditovatelny()) {
                this.typyFaktov.add(typFaktu);
            }
        }
    }

    @Override
    public String getLabel(int index) {
        return typyFaktov.get(index).getNazov();
    }

    @Override
    public Object getOption(int index) {
        return typyFaktov.get(index);
    }

    @Override
    public int getOptionCount() {
        return typyFaktov.size();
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
        // A blank submission means no choice and yields null before parseInt is reached.
        if(value == null || value.isEmpty()) {
            return null;
        } else {
            return typyFaktov.get(Integer.parseInt(value));
        }
    }
}
