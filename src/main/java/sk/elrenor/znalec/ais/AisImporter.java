package sk.elrenor.znalec.ais;

/**
 * Rozhranie pre implementaciu importu dat zo systemu AIS.
 * 
 */
public interface AisImporter {

    /**
     * Spusti import z AIS.
     */
    void importuj();

    /**
     * Zisti a vrati stav importu z AIS.
     * 
     * @return {@link AisImporterDB.AisStatus}
     * @see AisImporterDB.AisStatus
     */
    AisImporterDB.AisStatus zistiStavImportu();

    /**
     * Zastavi import aktivne prebehajuci.
     */
    void zastavImport();
}
