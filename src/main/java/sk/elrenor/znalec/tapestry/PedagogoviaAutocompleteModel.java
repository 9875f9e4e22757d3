/*
 * Serves teacher autocompletion over the caller's list: suggestions match the user's surname by
 * prefix, and selections travel as primary keys. getValue finds a teacher again from that key by
 * linear search and gives null when nothing matches.
 */
package sk.elrenor.znalec.tapestry;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.dojo.form.IAutocompleteModel;

import sk.elrenor.znalec.model.Pedagog;

public class PedagogoviaAutocompleteModel implements IAutocompleteModel {

    private List<Pedagog> pedagogovia;

    public PedagogoviaAutocompleteModel(List<Pedagog> pedagogovia) {
        this.pedagogovia = pedagogovia;
    }

    @Override
    public Object getValue(Object key) {
        for (Pedagog p : pedagogovia) {
            if (p.getPK().equals(key)) {
                return p;
            }
        }

        return null;
    }

    @Override
    public Object getPrimaryKey(Object value) {
        return ((Pedagog) value).getPK();
    }

    @Override
    public List<Pedagog> getValues(String prefix) {
        List autocompleteList = new ArrayList();

        for (Pedagog p : pedagogovia) {
            // Matches the prefix against the surname only and ignores case, so a prefix that fits
            // only a first name finds nothing.
            if (p.getPouzivatel().getPriezvisko().toLowerCase().startsWith(prefix.toLowerCase())) {
                autocompleteList.add(p);
            }
        }

        return autocompleteList;
    }

    @Override
    public String getLabelFor(Object value) {
        // The label puts the surname before the first name, separated by one space.
        return ((Pedagog) value).getPouzivatel().getPriezvisko() + " " + ((Pedagog) value).getPouzivatel().getMeno();
    }
}
