/*
 * Converts a knowledge item into a web-service object holding its name and its keyword weights.
 * Each weight is wrapped as VahaSlovoZnalostWS in the model's order, and the getter returns that
 * internal list itself.
 */
package sk.elrenor.znalec.webservices;

import java.util.ArrayList;
import java.util.List;

import sk.elrenor.znalec.model.VahaSlovoZnalost;
import sk.elrenor.znalec.model.Znalost;

public class ZnalostWS {

    private final String nazov;

    private final List<VahaSlovoZnalostWS> vahySlovWS = new ArrayList<VahaSlovoZnalostWS>();

    public ZnalostWS(Znalost model) {
        this.nazov = model.getNazov();
        for (VahaSlovoZnalost vahaSlova : model.getVahySlov()) {
            vahySlovWS.add(new VahaSlovoZnalostWS(vahaSlova));
        }
    }

    public String getNazov() {
        return nazov;
    }

    public List<VahaSlovoZnalostWS> getVahySlovWS() {
        return vahySlovWS;
    }

}
