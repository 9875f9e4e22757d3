/*
 * Same shape as the fact keyword-weight wrapper, but built from a knowledge item's keyword weight.
 * The keyword becomes a KlucoveSlovoWS and the percentage is copied as is.
 */
package sk.elrenor.znalec.webservices;

import sk.elrenor.znalec.model.VahaSlovoZnalost;

public class VahaSlovoZnalostWS {

    private final KlucoveSlovoWS klucoveSlovo;
    private final Double percento;

    public VahaSlovoZnalostWS(VahaSlovoZnalost vahaSlovo) {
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
