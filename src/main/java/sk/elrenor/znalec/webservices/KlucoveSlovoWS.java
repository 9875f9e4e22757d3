/*
 * Copies only a keyword's name into an object the web service can return.
 */
package sk.elrenor.znalec.webservices;

import sk.elrenor.znalec.model.KlucoveSlovo;

public class KlucoveSlovoWS {

    private final String nazov;

    public KlucoveSlovoWS(KlucoveSlovo klucoveSlovo) {
        this.nazov = klucoveSlovo.getNazov();
    }

    public String getNazov() {
        return nazov;
    }

}
