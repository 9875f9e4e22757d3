/*
 * Holds one Pouzivatel, which stays null until setPouzivatel is called.
 */
package sk.elrenor.znalec.tapestry;

import sk.elrenor.znalec.model.Pouzivatel;

public class Visit {

    private Pouzivatel pouzivatel = null;

    public Pouzivatel getPouzivatel() {
        return pouzivatel;
    }

    public void setPouzivatel(Pouzivatel pouzivatel) {
        this.pouzivatel = pouzivatel;
    }
}
