/*
 * Serves keyword autocompletion: the keywords are sorted by name, ignoring case, once at
 * construction, and prefix queries then filter that sorted list. Selected keywords travel as their
 * primary keys, and getValue maps a key back to its keyword by linear search.
 */
package sk.elrenor.znalec.tapestry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.apache.tapestry.dojo.form.IAutocompleteModel;

import sk.elrenor.znalec.model.KlucoveSlovo;

public class KlucoveSlovaAutocompleteModel implements IAutocompleteModel {

    private List<KlucoveSlovo> klucoveSlova;

    public KlucoveSlovaAutocompleteModel(List<KlucoveSlovo> klucoveSlova) {
        // Sorts an array copy, so the caller's list keeps its own order; the fixed-size list built
        // from that array keeps the suggestions alphabetical.
        KlucoveSlovo[] slova = klucoveSlova.toArray(new KlucoveSlovo[klucoveSlova.size()]);
        Arrays.sort(slova, new KlucoveSlovoComparator());

        this.klucoveSlova = Arrays.asList(slova);
    }

    @Override
    public Object getValue(Object key) {
        for(KlucoveSlovo ks : klucoveSlova) {
            // The first keyword whose key equals the given one wins, and no match gives null.
            if(ks.getPK().equals(key)) {
                return ks;
            }
        }

        return null;
    }

    @Override
    public Object getPrimaryKey(Object value) {
        return ((KlucoveSlovo) value).getPK();
    }

    @Override
    public List<KlucoveSlovo> getValues(String prefix) {
        List autocompleteList = new ArrayList();

        for(KlucoveSlovo klucoveSlovo : klucoveSlova) {
            // Uses a case-insensitive prefix test, so "ma" matches both "Matematika" and "MAPA".
            if(klucoveSlovo.getNazov().toLowerCase().startsWith(prefix.toLowerCase())) {
                autocompleteList.add(klucoveSlovo);
            }
        }

        return autocompleteList;
    }

    @Override
    public String getLabelFor(Object value) {
        return  ((KlucoveSlovo) value).getNazov();
    }

    private class KlucoveSlovoComparator implements Comparator<KlucoveSlovo> {

        public int compare(KlucoveSlovo k1, KlucoveSlovo k2) {
            String s1 = k1.getNazov();
            String s2 = k2.getNazov();
            // Both branches keep the sign of compareToIgnoreCase, so the sort is alphabetical and
            // ignores case.
            if(s1.compareToIgnoreCase(s2) <= 0) {
                return s1.compareToIgnoreCase(s2);
            } else {
                return 1;
            }
        }
    }
}
