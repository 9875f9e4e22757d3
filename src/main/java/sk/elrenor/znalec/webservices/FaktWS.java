/*
 * Flattens a Fakt into a transport object for the web service. The fact type is reduced to its
 * name, and each attribute value and keyword weight becomes its own WS wrapper, in the order the
 * Fakt returns them. All copying happens in the constructor. The two list getters return the
 * internal lists themselves, so a caller's changes alter this object.
 */
package sk.elrenor.znalec.webservices;

import java.util.LinkedList;
import java.util.List;

import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.HodnotaAtributuFaktu;
import sk.elrenor.znalec.model.VahaSlovoFakt;

public class FaktWS {

    private final String typFaktu;
    private final double vysledok;
    private final String nazov;
    private final List<HodnotaAtributuWS> hodnotyAtributovWS = new LinkedList<HodnotaAtributuWS>();
    private final List<VahaSlovoFaktWS> vahySlov = new LinkedList<VahaSlovoFaktWS>();

    public FaktWS(Fakt fakt) {
        this.typFaktu = fakt.getTypFaktu().getNazov();
        this.vysledok = fakt.getVysledok();
        this.nazov = fakt.getNazov();
        for (HodnotaAtributuFaktu hodnota : fakt.getHodnoty()) {
            hodnotyAtributovWS.add(new HodnotaAtributuWS(hodnota));
        }
        for (VahaSlovoFakt vahaSlova : fakt.getVahySlov()) {
            vahySlov.add(new VahaSlovoFaktWS(vahaSlova));
        }
    }

    public String getTypFaktu() {
        return typFaktu;
    }

    public double getVysledok() {
        return vysledok;
    }

    public String getNazov() {
        return nazov;
    }

    public List<HodnotaAtributuWS> getHodnotyAtributovWS() {
        return hodnotyAtributovWS;
    }

    public List<VahaSlovoFaktWS> getVahySlov() {
        return vahySlov;
    }

}
