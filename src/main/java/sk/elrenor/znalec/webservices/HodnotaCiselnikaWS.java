/*
 * Copies a code-list entry into a web-service object. It holds the code and name of the code list
 * the entry belongs to, the entry's own code and name, and its numeric value.
 */
package sk.elrenor.znalec.webservices;

import sk.elrenor.znalec.model.HodnotaCiselnika;

public class HodnotaCiselnikaWS {

    private final String kodCiselnika;
    private final String nazovCiselnika;
    private final String kodHodnoty;
    private final String nazovHodnoty;
    private final double hodnota;

    public HodnotaCiselnikaWS(HodnotaCiselnika hodnotaCiselnika) {
        // The code list is read twice through getCiselnik(), so it must be non-null.
        this.kodCiselnika = hodnotaCiselnika.getCiselnik().getKodCiselnika();
        this.nazovCiselnika = hodnotaCiselnika.getCiselnik().getNazov();
        this.kodHodnoty = hodnotaCiselnika.getKod();
        this.nazovHodnoty = hodnotaCiselnika.getNazov();
        this.hodnota = hodnotaCiselnika.getHodnota();
    }

    public String getKodCiselnika() {
        return kodCiselnika;
    }

    public String getNazovCiselnika() {
        return nazovCiselnika;
    }

    public String getKodHodnoty() {
        return kodHodnoty;
    }

    public String getNazovHodnoty() {
        return nazovHodnoty;
    }

    public double getHodnota() {
        return hodnota;
    }

}
