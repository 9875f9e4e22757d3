/*
 * Converts one attribute value of a fact into a web-service object that keeps the attribute's code
 * and name plus the value. The value goes into the field that matches its concrete model subclass.
 * The constructor tests the value against six subclasses and casts getHodnota() to the matching
 * Java type. Fields for the other types stay null, so a consumer finds the value by checking which
 * getter is non-null.
 */
package sk.elrenor.znalec.webservices;

import java.util.Date;

import sk.elrenor.znalec.model.BoolovskaHodnota;
import sk.elrenor.znalec.model.CelociselnaHodnota;
import sk.elrenor.znalec.model.CiselnikovaHodnota;
import sk.elrenor.znalec.model.DatumovaHodnota;
import sk.elrenor.znalec.model.DesatinnociselnaHodnota;
import sk.elrenor.znalec.model.HodnotaAtributuFaktu;
import sk.elrenor.znalec.model.HodnotaCiselnika;
import sk.elrenor.znalec.model.TextovaHodnota;

public class HodnotaAtributuWS {

    private final String typAtributuKod;
    private final String typAtributuNazov;

    /**
     * Each of these six fields is set only when the value is an instance of the matching subclass;
     * otherwise it stays null.
     */
    private Boolean hodnotaBoolovska = null;
    private Long hodnotaCelociselna = null;
    private HodnotaCiselnikaWS hodnotaCiselnikaWS = null;
    private Date hodnotaDate = null;
    private Double hodnotaDesatinna = null;
    private String hodnotaTextova = null;

    public HodnotaAtributuWS(HodnotaAtributuFaktu hodnota) {
        this.typAtributuKod = hodnota.getAtributFaktu().getKod();
        this.typAtributuNazov = hodnota.getAtributFaktu().getNazov();
        // Each cast assumes getHodnota() returns the type that matches the subclass; a mismatch
        // throws ClassCastException.
        if (hodnota instanceof BoolovskaHodnota) {
            hodnotaBoolovska = (Boolean) hodnota.getHodnota();
        }
        if (hodnota instanceof CelociselnaHodnota) {
            hodnotaCelociselna = (Long) hodnota.getHodnota();
        }
        if (hodnota instanceof CiselnikovaHodnota) {
            // A code-list value is copied into its own wrapper rather than stored as the model
            // object.
            hodnotaCiselnikaWS = new HodnotaCiselnikaWS((HodnotaCiselnika) hodnota.getHodnota());
        }
        if (hodnota instanceof DatumovaHodnota) {
            hodnotaDate = (Date) hodnota.getHodnota();
        }
        if (hodnota instanceof DesatinnociselnaHodnota) {
            hodnotaDesatinna = (Double) hodnota.getHodnota();
        }
        if (hodnota instanceof TextovaHodnota) {
            hodnotaTextova = (String) hodnota.getHodnota();
        }
    }

    public String getTypAtributuKod() {
        return typAtributuKod;
    }

    public String getTypAtributuNazov() {
        return typAtributuNazov;
    }

    public Boolean getHodnotaBoolovska() {
        return hodnotaBoolovska;
    }

    public Long getHodnotaCelociselna() {
        return hodnotaCelociselna;
    }

    public HodnotaCiselnikaWS getHodnotaCiselnikaWS() {
        return hodnotaCiselnikaWS;
    }

    public Date getHodnotaDate() {
        return hodnotaDate;
    }

    public Double getHodnotaDesatinna() {
        return hodnotaDesatinna;
    }

    public String getHodnotaTextova() {
        return hodnotaTextova;
    }

}
