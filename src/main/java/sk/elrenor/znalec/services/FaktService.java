package sk.elrenor.znalec.services;

import java.util.List;

import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Potvrdenie;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.model.TypFaktu;

/**
 * Rozhranie pre service nad triedami {@link Fakt} a {@link TypFaktu}
 * 
 */
public interface FaktService {

	/**
	 * Uloží typ faktu (ak už existuje objekt s daným id, tak zaktualizuje)
	 * 
	 * @param typFaktu
	 *            (nový) typ faktu, ktorý má byť uložený
	 * @throws BusinessException 
	 * 			vyhodí ak typ faktu nemá žiadne atribúty
	 */
	public void ulozTypFaktu(TypFaktu typFaktu) throws BusinessException;

	/**
	 * Vymaže zadaný typ faktu
	 * 
	 * @param typFaktu
	 *            typ faktu, ktorý má byť vymazaný
	 */
	public void vymazTypFaktu(TypFaktu typFaktu);

	/**
	 * Uloží fakt študenta (pričom zvolí správne potvrdenie a nastaví daného žiaka ako vlastníka faktu)
	 * 
	 * @param fakt
	 *            fakt, ktorý má byť uložený, jeho polia vysledok a potvrdenie sa nastavia
	 * @param student
	 *            študent, ktorému fakt prislúcha
	 */
	public void ulozFaktStudenta(Fakt fakt, Student student);

	/**
	 * @return zoznam dostupných typov faktov
	 */
	public List<TypFaktu> getTypyFaktov();

	/**
	 * @param idStudenta študent, ktorého faktu chceme vyhľadať
	 * @return faktu daného študenta
	 */
	public List<Fakt> getFaktyStudenta(long idStudenta);

	/**
	 * Funkcia pre inicializáciu lazy-loaded atribútov typu faktu
	 * @param typFaktu typ faktu, ktorého lazy-loaded atribúty sa budú inicializovať
	 * @return typ faktu bez lazy-loaded atribútov
	 */
	public TypFaktu inicializujTypFaktu(TypFaktu typFaktu);
	/**
	 * Funkcia pre inicializáciu lazy-loaded atribútov faktu
	 * @param fakt fakt, ktorého lazy-loaded atribúty sa budú inicializovať
	 * @return fakt bez lazy-loaded atribútov
	 */
	public Fakt inicializujFakt(Fakt fakt);

	/**
	 * @param fakt Fakt, ktorý sa vymaže
	 */
	public void vymazFakt(Fakt fakt);

	/**
	 * @param pedagog Pedagóg, na ktorého sa posunú faktu na potvrdenie
	 * @return Zoznam všetkých faktov, ktoré daný pedagóg môže potvrdiť
	 */
	public List<Fakt> getFaktyNaPotvrdenie(Pedagog pedagog);
	
	/**
	 * @param fakt fakt, ktorého status sa danou operáciou mení
	 * @param potvrdenie
	 */
	public void zmenStavPotvrdeniaFaktu(Fakt fakt, Potvrdenie potvrdenie);

	/**
	 * @param typFaktu
	 * @return zoznam všetkých faktov daného typu faktu
	 */
	public List<Fakt> getFaktyPodlaTypuFaktu(TypFaktu typFaktu);

	/**
	 * @param typFaktu
	 * @return zoznam všetkých menoviek faktov daného typu faktu
	 */
	public List<String> getNazvyFaktovPodlaTypuFaktu(TypFaktu typFaktu);
}
