/*
 * Pairs a keyword, converted to its own WS object, with the percentage weight it carries for a
 * fact. The percentage is kept as a Double copied straight from the model.
 */
package sk.elrenor.znalec.webservices;

import sk.elrenor.znalec.model.VahaSlovoFakt;

public class VahaSlovoFaktWS {

    private final KlucoveSlovoWS klucoveSlovo;
    private final Double percento;

    public VahaSlovoFaktWS(VahaSlovoFakt vahaSlovo) {
        this.klucoveSlovo = new KlucoveSlovoWS(vahaSlovo.getKlucoveSlovo());
        this.percento = vahaSlovo.getPercento();
    }

    public KlucoveSlovoWS getKlucoveSlovoWS() {
        return klucoveSlovo;
    }

    public Double getPercento() {
        return percento;
    }

}
