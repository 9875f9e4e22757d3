/*
 * Reads a semicolon-separated file of student and subject rows, bundled next to this class, and
 * turns each row into a stored subject fact for that student. importuj opens the resource and
 * passes the reader to importujZReaderu. For each row, importujZReaderu finds or builds the
 * student and builds or reuses a cached Predmet for the subject id. It then fills a new fact's
 * attributes, evaluates its formula and saves the student, the fact and the keyword weights
 * through the DAOs. Every DAO and kalkulackaVzorcov arrive through setters and must be set before
 * importuj runs.
 */
package sk.elrenor.znalec.ais;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.dao.FaktDAO;
import sk.elrenor.znalec.dao.KlucoveSlovoDAO;
import sk.elrenor.znalec.dao.PouzivatelDAO;
import sk.elrenor.znalec.dao.TypFaktuDAO;
import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.HodnotaAtributuFaktu;
import sk.elrenor.znalec.model.HodnotaCiselnika;
import sk.elrenor.znalec.model.KalkulackaVzorcov;
import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.Potvrdenie;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.model.TypFaktu;
import sk.elrenor.znalec.model.VahaSlovoFakt;

public class AisImporterCSV implements AisImporter {
    
    /**
     * Holds lowercase keys only, so odstranDiakritiku is given already lowercased text.
     */
    private static Map<String, String> diakritika = new HashMap<String, String>();
    /**
     * Caches subjects by subject id for the life of this instance, so a second importuj call
     * reuses subjects and keywords resolved in the first.
     */
    private final Map<Long, Predmet> predmety = new HashMap<Long, Predmet>();
    
    /**
     * Zero-based indexes into a row split on ';'; columns 5 and 9 are not read.
     */
    private final static int ID = 0;
    private final static int MENO = 1;
    private final static int PRIEZVISKO = 2;
    private final static int PROGRAM = 3;
    private final static int ROCNIK = 4;
    private final static int ID_PREDM = 6;
    private final static int KOD = 7;
    private final static int NAZOV = 8;
    private final static int KS = 10;
    private final static int KRED = 11;
    
    static {
        diakritika.put("á", "a");
        diakritika.put("ä", "a");
        diakritika.put("č", "c");
        diakritika.put("ď", "d");
        diakritika.put("é", "e");
        diakritika.put("í", "i");
        diakritika.put("ľ", "l");
        diakritika.put("ĺ", "l");
        diakritika.put("ň", "n");
        diakritika.put("ó", "o");
        diakritika.put("ô", "o");
        diakritika.put("ŕ", "r");
        diakritika.put("ř", "r");
        diakritika.put("š", "s");
        diakritika.put("ť", "t");
        diakritika.put("ú", "u");
        diakritika.put("ý", "y");
        diakritika.put("ž", "z");
    }

    private final static String TYP_FAKTU_PREDMET = "Predmet";
    private final static String ATRIBUT_KOD = "KOD";
    private final static String ATRIBUT_ODBOR = "ODBOR";
    private final static String ATRIBUT_POCET_KREDITOV = "KREDIT";
    private final static String ATRIBUT_STUPEN_STUDIA = "STUPEN";
    private final static String ATRIBUT_SPOSOB_UKONCENIA = "UKONCENIE";
    private final static String ATRIBUT_ZNAMKA = "ZNAMKA";
    private static final String SPOSOB_UKONCENIA_SKUSKA = "S";
    private static final String ZNAMKA_A = "A";
    private static final String ZNAMKA_B = "B";
    private static final String ZNAMKA_C = "C";
    private static final String ZNAMKA_D = "D";
    private static final String ZNAMKA_E = "E";
    
    /**
     * A relative name, so getResourceAsStream looks for it in this class's own package on the
     * classpath.
     */
    private static final String CSV_FILE_NAME = "FIIT_17_10_2008_zapisane_TP_filter_studenti.csv";

    /**
     * Resolved once in the constructor; every fact created by this importer is an instance of this
     * type.
     */
    private final TypFaktu typFaktuPredmet;

    // spring bind
    private PouzivatelDAO pouzivatelDAO;
    private CiselnikDAO ciselnikDAO;
    private KlucoveSlovoDAO klucoveSlovoDAO;
    private KalkulackaVzorcov kalkulackaVzorcov;
    private FaktDAO faktDAO;
    
    /**
     * Vytvori novu instanciu. 
     * 
     * @param typFaktuDAO
     */
    public AisImporterCSV(TypFaktuDAO typFaktuDAO) {
        // The DAO is used only here and is not kept.
        typFaktuPredmet = typFaktuDAO.findByName(TYP_FAKTU_PREDMET);
    }
    
    /**
     * Nastavi DAO.
     * 
     * @param pouzivatelDAO
     */
    public void setPouzivatelDAO(PouzivatelDAO pouzivatelDAO) {
        this.pouzivatelDAO = pouzivatelDAO;
    }
    
    /**
     * Nastavi DAO.
     * 
     * @param ciselnikDAO 
     */
    public void setCiselnikDAO(CiselnikDAO ciselnikDAO) {
        this.ciselnikDAO = ciselnikDAO;
    }

    /**
     * Nastavi DAO.
     * 
     * @param klucoveSlovoDAO
     */
    public void setKlucoveSlovoDAO(KlucoveSlovoDAO klucoveSlovoDAO) {
        this.klucoveSlovoDAO = klucoveSlovoDAO;
    }
    
    /**
     * Nastavi kalkulacku.
     * 
     * @param kalkulackaVzorcov 
     */
    public void setKalkulackaVzorcov(KalkulackaVzorcov kalkulackaVzorcov) {
        this.kalkulackaVzorcov = kalkulackaVzorcov;
    }

    /**
     * Nastavi DAO.
     * 
     * @param faktDAO
     */
    public void setFaktDAO(FaktDAO faktDAO) {
        this.faktDAO =  faktDAO;
    }

    @Override
    public void importuj() {
        long casZaciatku = Calendar.getInstance().getTimeInMillis();
        BufferedReader reader = null;
        try {
            InputStream subor = getClass().getResourceAsStream(CSV_FILE_NAME);
            if (subor == null) {
                throw new FileNotFoundException(CSV_FILE_NAME);
            }
            // UTF-8 decoding keeps diacritics in names intact, which generujLogin relies on to map
            // them to plain letters.
            reader = new BufferedReader(new InputStreamReader(subor, "UTF-8"));
            importujZReaderu(reader);
        } catch (FileNotFoundException e) {
            // Both I/O failures are rethrown unchecked, so callers of importuj see only
            // RuntimeException.
            throw new RuntimeException("Súbor pre obsahujúci dáta z AIS sa nepodarilo otvoriť!");
        } catch (IOException e) {
            throw new RuntimeException("Chyba pri čítaní zo súboru!");
        } finally {
            // Closing the reader also closes the resource stream; a failure to close is only
            // printed, so it does not hide an earlier exception.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long casKoncu = Calendar.getInstance().getTimeInMillis();
        System.out.println("Import trval : " + (casKoncu - casZaciatku) + " ms.");
    }

    private void importujZReaderu(BufferedReader reader) throws IOException {
        String riadok;
        // Discards the first line as a header row.
        reader.readLine();
        int pocetNovych = 0;
        // Looked up once and shared by every fact, since every imported subject gets the same
        // completion method.
        HodnotaCiselnika sposobUkoncenia = ciselnikDAO.getHodnotaCiselnikaByKod(CiselnikDAO.TYP_UKONCENIA, SPOSOB_UKONCENIA_SKUSKA);
        // One timestamp is used as the start date of every student created in this run.
        Date date = new Date();
        while((riadok = reader.readLine()) != null) {
            String[] stlpce = riadok.split(";");

            // A non-numeric id throws NumberFormatException, which is not caught and leaves
            // importuj unwrapped.
            long idStudenta = Long.parseLong(stlpce[ID]);
            
            Student studentById = pouzivatelDAO.getStudentById(idStudenta);
            // A new student is only built in memory here; it first reaches a DAO through
            // updateStudent further down in the same row.
            if (studentById == null) {
                pocetNovych++;
                Pouzivatel pouzivatel = new Pouzivatel();
                String login = generujLogin(stlpce[MENO], stlpce[PRIEZVISKO]);
                pouzivatel.setLogin(login);
                pouzivatel.setMeno(stlpce[MENO]);
                pouzivatel.setPriezvisko(stlpce[PRIEZVISKO]);
                pouzivatel.setEmail(login + "@is.stuba.sk");
                studentById = new Student();
                pouzivatel.setStudent(studentById);
                studentById.setId(idStudenta);
                studentById.setStupenStudia(getStupenStudia(stlpce[PROGRAM]));
                studentById.setRokStudia(Integer.parseInt(stlpce[ROCNIK]));
                studentById.setNastup(date);
                // Prints progress on every 50th new user, e.g. at 50 and 100.
                if (pocetNovych % 50 == 0) {
                    System.out.println("Bolo naimportovanych: " + pocetNovych + " pouzivatelov.");
                }
            }            
            
            Long idPredmetu = Long.parseLong(stlpce[ID_PREDM]); 
            // Only the first row for a subject id defines its keywords, code, name, credits and
            // program; later rows with that id reuse the cached values.
            if (!predmety.containsKey(idPredmetu)) {
                String[] slova = new String[0];
                // String.split drops trailing empty fields, so a row whose keyword column is
                // missing or empty yields a shorter array; the length check avoids an index error.
                if (stlpce.length >= KS + 1) {
                    slova = stlpce[KS].split(",");
                }
                List<KlucoveSlovo> list = new ArrayList<KlucoveSlovo>();
                for(String nazovSlova : slova) {
                    // An empty keyword column gives one empty name, which names no keyword.
                    if (nazovSlova.trim().length() == 0) {
                        continue;
                    }
                    // Names are trimmed before lookup; an unknown name is created and saved once,
                    // after which later subjects find it.
                    KlucoveSlovo slovo = klucoveSlovoDAO.findKlucoveSlovoByNazov(nazovSlova.trim());
                    if (slovo == null) {
                        slovo = new KlucoveSlovo(nazovSlova.trim());
                        klucoveSlovoDAO.saveOrUpdate(slovo);
                    }
                    list.add(slovo);
                }
                // Defaults to one credit when the credit column is absent.
                int pocetKreditov = 1;
                if (stlpce.length >= KRED + 1) {
                    pocetKreditov = Integer.parseInt(stlpce[KRED]);
                }
                Predmet predmet = new Predmet(idPredmetu, list, stlpce[KOD], stlpce[NAZOV], pocetKreditov, stlpce[PROGRAM]);
                predmety.put(idPredmetu, predmet);
            }
            
            Predmet predmet = predmety.get(idPredmetu);
            // The new fact's existing word weights are cleared, so it carries only the weights
            // added after it is saved.
            Fakt fakt = typFaktuPredmet.vytvorInstanciu();
            fakt.getVahySlov().clear();
            fakt.setNazov(predmet.getNazov());
            fakt.setPotvrdenie(Potvrdenie.SCHVALENY);
            // Each attribute is matched by its code; an attribute with none of these codes keeps
            // the value the new instance came with.
            for(HodnotaAtributuFaktu hodnota : fakt.getHodnoty()) {
                if (ATRIBUT_KOD.equals(hodnota.getAtributFaktu().getKod())) {
                    hodnota.setHodnota(predmet.getKod());
                }
                if (ATRIBUT_ODBOR.equals(hodnota.getAtributFaktu().getKod())) {
                    hodnota.setHodnota(predmet.getProgram());
                }
                if (ATRIBUT_POCET_KREDITOV.equals(hodnota.getAtributFaktu().getKod())) {
                    hodnota.setHodnota(new Long(predmet.getPocetKreditov()));
                }
                if (ATRIBUT_STUPEN_STUDIA.equals(hodnota.getAtributFaktu().getKod())) {
                    // Uses the level stored on the student, which for an existing student need not
                    // match this row's program.
                    hodnota.setHodnota(studentById.getStupenStudia());
                }
                if (ATRIBUT_SPOSOB_UKONCENIA.equals(hodnota.getAtributFaktu().getKod())) {
                    hodnota.setHodnota(sposobUkoncenia);
                }
                if (ATRIBUT_ZNAMKA.equals(hodnota.getAtributFaktu().getKod())) {
                    hodnota.setHodnota(getRandomZnamka());
                }
            }
            // Must follow the attribute loop, because the formula is evaluated on the values just
            // set.
            fakt.setVysledok(kalkulackaVzorcov.vyhodnotVzorec(fakt));
            studentById.pridajFakt(fakt);
            pouzivatelDAO.updateStudent(studentById);
            // The fact is saved before the weights below are saved, because each weight refers to
            // it.
            faktDAO.saveOrUpdate(fakt);

            // Splits 100 evenly over the subject's keywords, e.g. 4 keywords give 25.0 each. With
            // no keywords the value is infinite, but the loop body never runs.
            double podiel = 1.0 / predmet.getKlucoveSlova().size() * 100;
            for (KlucoveSlovo slovo : predmet.getKlucoveSlova()) {
                VahaSlovoFakt vaha = new VahaSlovoFakt(fakt, slovo, podiel);
                fakt.pridajVahuSlova(vaha);
                klucoveSlovoDAO.saveOrUpdateVahaSlovoFakt(vaha);
            }
        }
    }

    /**
     * Chooses the level by the first letter of the program, e.g. "B..." gives BC. Any other first
     * letter gives null, which is then stored on the student.
     */
    private HodnotaCiselnika getStupenStudia(String program) {
        if (program.startsWith("B")) {
            return ciselnikDAO.getHodnotaCiselnikaByKod(CiselnikDAO.STUPEN_STUDIA, "BC");
        } else if (program.startsWith("I")) {
            return ciselnikDAO.getHodnotaCiselnikaByKod(CiselnikDAO.STUPEN_STUDIA, "ING");
        } else if (program.startsWith("D")) {
            return ciselnikDAO.getHodnotaCiselnikaByKod(CiselnikDAO.STUPEN_STUDIA, "PHD");
        }
        return null;
    }
    
    /**
     * Tries three forms in order. For surname "Kováč" and first name "Ján" it tries "xkovac", then
     * "xkovacj", then "xkovacj1", "xkovacj2" and so on until jeLoginVolny accepts one. The second
     * step needs a non-empty first name.
     */
    private String generujLogin(String meno, String priezvisko) {
        // Lowercasing comes first because the diacritics map has only lowercase keys.
        String zakladLogin = "x" + odstranDiakritiku(priezvisko.toLowerCase());
        if (pouzivatelDAO.jeLoginVolny(zakladLogin)) {
            return zakladLogin;
        }
        String login = zakladLogin + meno.substring(0, 1).toLowerCase();
        if (pouzivatelDAO.jeLoginVolny(login)) {
            return login;
        }
        int cislo = 0;
        boolean jeLoginVolny = false;
        String kandidat = null;
        // There is no upper limit; the loop ends only when the DAO reports a free login.
        do {
            cislo++;
            kandidat = login + cislo;
            jeLoginVolny = pouzivatelDAO.jeLoginVolny(kandidat);
        } while(!jeLoginVolny);
        return kandidat;
    }
    
    private String odstranDiakritiku(String text) {
        String vysledok = text;
        // Replaces every occurrence of each mapped letter; a letter not in the map, e.g. "ü", is
        // left as it is.
        for(Map.Entry<String, String> entry : diakritika.entrySet()) {
            vysledok = vysledok.replace(entry.getKey(), entry.getValue());
        }
        return vysledok;
    }
    
    /**
     * Zvoli a vrati nahodnu znamku.
     * 
     * @return nahodna znamka
     */
    public HodnotaCiselnika getRandomZnamka() {
        HodnotaCiselnika znamka = null;
        // Gives a value in 0..99, so the thresholds below map it onto grades A to E by cumulative
        // bands.
        int cislo = new Random().nextInt(100);
        if (cislo < 10) { // 10%
            znamka = ciselnikDAO.getHodnotaCiselnikaByKod(CiselnikDAO.PREDMET_ZNAMKA, ZNAMKA_A);
        } else if (cislo < 30) { // 20%
            znamka = ciselnikDAO.getHodnotaCiselnikaByKod(CiselnikDAO.PREDMET_ZNAMKA, ZNAMKA_B);
        } else if (cislo < 70) { // 40%
            znamka = ciselnikDAO.getHodnotaCiselnikaByKod(CiselnikDAO.PREDMET_ZNAMKA, ZNAMKA_C);
        } else if (cislo < 90) { // 20%
            znamka = ciselnikDAO.getHodnotaCiselnikaByKod(CiselnikDAO.PREDMET_ZNAMKA, ZNAMKA_D);
        } else { // 10%
            znamka = ciselnikDAO.getHodnotaCiselnikaByKod(CiselnikDAO.PREDMET_ZNAMKA, ZNAMKA_E);
        }
        return znamka;
    }

    @Override
    public AisImporterDB.AisStatus zistiStavImportu() {
        return null;
    }

    @Override
    public void zastavImport() {
    }
    
}
