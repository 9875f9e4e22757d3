/*
 * Declares three read operations: a student's facts, all keywords and global knowledge items.
 */
package sk.elrenor.znalec.webservices;

import java.util.List;

public interface ZnalecWebService {

    List<FaktWS> getFaktyStudenta(long aisIdStudenta);

    List<KlucoveSlovoWS> getKlucoveSlova();

    List<ZnalostWS> getGlobalneZnalosti();
}
