/*
 * Exposes the three read operations as a web service by delegating to the fact, keyword and
 * knowledge services given to the constructor. Each returned model object is converted into its WS
 * counterpart. Every method builds a fresh list in the order the service returned the items, so an
 * empty service result gives an empty list.
 */
package sk.elrenor.znalec.webservices;

import java.util.LinkedList;
import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebService;

import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.Znalost;
import sk.elrenor.znalec.services.FaktService;
import sk.elrenor.znalec.services.KlucoveSlovoService;
import sk.elrenor.znalec.services.ZnalostService;

@WebService
public final class ZnalecWebServiceImpl implements ZnalecWebService {

    private FaktService faktService;
    private KlucoveSlovoService klucoveSlovoService;
    private ZnalostService znalostService;

    /**
     * The three services are stored once and used by every call; a null service causes a
     * NullPointerException on the first call that uses it.
     */
    public ZnalecWebServiceImpl(FaktService faktService, KlucoveSlovoService klucoveSlovoService, ZnalostService znalostService) {
        this.faktService = faktService;
        this.klucoveSlovoService = klucoveSlovoService;
        this.znalostService = znalostService;
    }

    @WebMethod
    @Override
    public List<FaktWS> getFaktyStudenta(long aisIdStudenta) {
        List<FaktWS> result = new LinkedList<FaktWS>();

        List<Fakt> fakty = faktService.getFaktyStudenta(aisIdStudenta);
        for (Fakt fakt : fakty) {
            // FaktWS reads the fact's type, attribute values and keyword weights. So each fact is
            // first run through inicializujFakt, and the object that call returns is the one
            // converted.
            result.add(new FaktWS(faktService.inicializujFakt(fakt)));
        }

        return result;
    }

    @WebMethod
    @Override
    public List<KlucoveSlovoWS> getKlucoveSlova() {
        List<KlucoveSlovoWS> result = new LinkedList<KlucoveSlovoWS>();

        List<KlucoveSlovo> klucoveSlova = klucoveSlovoService.getAll();
        for (KlucoveSlovo klucoveSlovo : klucoveSlova) {
            result.add(new KlucoveSlovoWS(klucoveSlovo));
        }

        return result;
    }

    @Override
    public List<ZnalostWS> getGlobalneZnalosti() {
        List<ZnalostWS> result = new LinkedList<ZnalostWS>();

        List<Znalost> znalosti = znalostService.getGlobalneZnalosti();
        for (Znalost znalost : znalosti) {
            result.add(new ZnalostWS(znalost));
        }

        return result;
    }

}
