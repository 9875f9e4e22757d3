package sk.elrenor.znalec.ais;

import java.util.Collections;
import java.util.List;

import sk.elrenor.znalec.model.KlucoveSlovo;

/**
 * Trieda pre popis predmetu. Kluc predmetu je {@link Predmet#idPredmetu}.
 */
final class Predmet {

    /**
     * A subject's identity is its ID alone: equals and hashCode ignore every other field.
     */
    private final long idPredmetu;
    private final String kod;
    private final String nazov;
    private final String program;
    private final List<KlucoveSlovo> klucoveSlova;
    private final int pocetKreditov;

    /**
     * Konstruktor.
     * 
     * @param idPredmetu
     * @param klucoveSlova
     * @param kod
     * @param nazov
     * @param pocetKreditov
     * @param program
     */
    public Predmet(long idPredmetu, List<KlucoveSlovo> klucoveSlova, String kod, String nazov, int pocetKreditov, String program) {
        this.idPredmetu = idPredmetu;
        // The list is kept by reference, so later changes made by the caller show in
        // getKlucoveSlova.
        this.klucoveSlova = klucoveSlova;
        this.kod = kod;
        this.nazov = nazov;
        this.pocetKreditov = pocetKreditov;
        this.program = program;
    }

    /**
     * Vráti ID predmetu.
     * 
     * @return 
     */
    public long getIdPredmetu() {
        return idPredmetu;
    }

    /**
     * Vráti kód predmetu.
     * 
     * @return 
     */
    public String getKod() {
        return kod;
    }

    /**
     * Vráti názov predmetu.
     * 
     * @return 
     */
    public String getNazov() {
        return nazov;
    }

    /**
     * Vráti program predmetu.
     * 
     * @return 
     */
    public String getProgram() {
        return program;
    }

    /**
     * Vráti kľúčové slová predmetu.
     * 
     * @return 
     */
    public List<KlucoveSlovo> getKlucoveSlova() {
        // Returns a read-only view, so modifying it throws UnsupportedOperationException.
        return Collections.unmodifiableList(klucoveSlova);
    }

    /**
     * Vráti počet kreditov predmetu.
     * 
     * @return 
     */
    public int getPocetKreditov() {
        return pocetKreditov;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Folds the 64-bit ID into an int. For example, ID 5 gives 31 * 1 + 5 = 36.
        result = prime * result + (int) (idPredmetu ^ (idPredmetu >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Predmet other = (Predmet) obj;
        if (idPredmetu != other.idPredmetu)
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Fields are separated by single spaces, and the keyword list appears in List's own
        // format.
        return "" + idPredmetu + " " + kod + " " + nazov + " " + program + " " + klucoveSlova + " " + pocetKreditov;
    }
    
}
