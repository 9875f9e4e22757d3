package sk.elrenor.znalec.tapestry;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.form.IPropertySelectionModel;

import sk.elrenor.znalec.model.Znalost;

public class ZnalostiPropertySelectionModel implements IPropertySelectionModel {

    private List<Znalost> znalosti = new ArrayList<Znalost>();

    public ZnalostiPropertySelectionModel(List<Znalost> znalosti) {
        // Copies the list, so changes to the caller's list cannot shift the indexes submitted as
        // option values.
        this.znalosti = new ArrayList<Znalost>(znalosti);
    }

    @Override
    public String getLabel(int index) {
        return znalosti.get(index).getNazov();
    }

    @Override
    public Object getOption(int index) {
        return znalosti.get(index);
    }

    @Override
    public int getOptionCount() {
        return znalosti.size();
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
    public Object translateValue(String index) {
        // Expects the index string from getValue, for example "0" for the first Znalost. A blank
        // submission means no selection and maps to null instead of reaching parseInt.
        if(index == null || index.isEmpty()) {
            return null;
        } else {
            return znalosti.get(Integer.parseInt(index));
        }
    }

}
