package sk.elrenor.znalec.services;

import java.util.List;

import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.model.VysledokHladania;
import sk.elrenor.znalec.model.Znalost;

/**
 * Rozhranie pre servicu nad triedou {@link Znalost}
 * 
 */
public interface ZnalostService {
	/**
	 * Metóda vráti zoznam znalostí, ktoré zdieľajú kľúčové slovo s niektorým platným faktom študenta
	 * @param student nad kým sa bude získavať zoznam
	 * @return zoznam znalostí študenta bez duplikátov
	 */
	public List<Znalost> getZnalostiStudenta(Student student);
	
	/**
	 * Metóda vráti z DB zoznam znalostí daného pedagóga
	 * @param pedagog nad kým sa bude získavať zoznam
	 * @return zoznam znalostí pedagóga
	 */
	public List<Znalost> getZnalostiPedagoga(Pedagog pedagog);

	/**
	 * Funkcia pre inicializáciu lazy-loaded atribútov znalosti
	 * @param znalost znalosť, ktorej lazy-loaded atribúty sa budú inicializovať
	 * @return znalosť bez lazy-loaded atribútov
	 */
	public Znalost inicializujZnalost(Znalost znalost);
	
	/**
	 * Vymaže zadanú znalosť
	 * @param znalost znalosť, ktorá sa bude mazať
	 */
	public void vymazZnalost(Znalost znalost);
	
	/**
	 * Uloží znalosť
	 * @param znalost znalosť, ktorá sa bude ukladať
	 * @param pedagog vlastník znalosti
	 */
	public void ulozZnalost(Znalost znalost, Pedagog pedagog);
	
	/**
	 * @return vráti zoznam globálnych znalostí v DB
	 */
	public List<Znalost> getGlobalneZnalosti();
	
	/**
	 * Vyhľadá študentov, ktorých fakty zdieľajú kľúčové slová so znalosťou, a oskóruje ich podľa váh
	 * @param znalost znalosť, voči ktorej sa budú skórovať faktu pouzivateľov
	 * @return zoznam študentov so skóre, zoradený zostupne
	 */
	public List<VysledokHladania> vyhladajStudentovSoZnalostou(Znalost znalost);
}
