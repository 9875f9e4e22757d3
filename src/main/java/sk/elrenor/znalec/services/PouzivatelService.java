package sk.elrenor.znalec.services;

import java.util.List;

import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;

/**
 * Rozhranie pre service nad triedou {@link Pouzivatel}
 * 
 */
public interface PouzivatelService {
	/**
	 * Meotóda na ukladanie pouzivateľa
	 * @param pouzivatel pouzivatel, ktorý sa uloží
	 * @param zachovajStudenta rozhoduje, či sa zachová aj POJO triedy {@link Student}
	 * @param zachovajPedagoga rozhoduje, či sa zachová aj POJO triedy {@link Pedagog}
	 */
	public void ulozPouzivatela(Pouzivatel pouzivatel, boolean zachovajStudenta, boolean zachovajPedagoga);
	/**
	 * Vymaže pouzivateľa
	 * @param pouzivatel pouzivatel, ktorý sa vymaže
	 */
	public void vymazPouzivatela(Pouzivatel pouzivatel);
	/**
	 * @return Momentálne počet pouzivatelov v rámci DB 
	 */
	public int getPocetPouzivatelov();
	/**
	 * @return Vráti zoznam momentálnych pouzivateľov v DB 
	 */
	public List<Pouzivatel> najdiVsetkychPouzivatelov();
	/**
	 * Aktualizácia profilu študenta
	 * @param student študent, ktorého profil sa aktualizuje
	 */
	public void updateProfilStudenta(Student student);
	/**
	 * Autentifikuje pouzivateľa cez LDAP alebo oproti DB
	 * @param login login pouzivateľa
	 * @param password heslo pouzivateľa
	 * @return autentifikovaný pouzivateľ
	 * @throws BusinessException - vyhodí sa, ak sa pouzivateľa nepodarí autentifikovať
	 */
	public Pouzivatel autentifikujPouzivatela(String login, String password)
			throws BusinessException;
	/**
	 * @return zoznam všetkých pedagógov z DB
	 */
	public List<Pedagog> getPedagogovia();
	/**
	 * Vytvorý nového prázdneho používateľa pre formuláre, inicializuje jeho šablónu
	 * @return vytvorí objekt Pouzivatel
	 */
	public Pouzivatel vytvorPrazdnehoPouzivatela();
	/**
	 * Funkcia pre inicializáciu relevantných lazy-loaded atribútov v údajoch pouzivateľa
	 * @param pouzivatel POJO pouzivateľa
	 * @return POJO pouzivateľa bez lazy-loaded 
	 */
	public Pouzivatel inicializujPouzivatela(Pouzivatel pouzivatel);
	/**
	 * Funkcia pre inicializáciu relevantných lazy-loaded atribútov v údajoch pedagóga
	 * @param pedagog POJO pedagoga
	 * @return POJO pedagoga bez lazy-loaded 
	 */
	public Pedagog inicializujPedagoga(Pedagog pedagog);

	/**
	 * Zmení heslo používateľa v prihlasovacích údajoch
	 * @param pouzivatel uložený pouzivateľ v DB
	 * @param stareHeslo súčasné heslo na overenie pred zmenou
	 * @param noveHeslo heslo, ktoré pouzivateľ priradí k účtu
	 * @throws BusinessException - výnimka sa vyhodí v prípade, ak sa staré heslo nezhoduje
	 */
	public void zmenHeslo(Pouzivatel pouzivatel, String stareHeslo, String noveHeslo) throws BusinessException;
	
	/**
	 * Nastaví nové heslo pre pouzivateľa, ktoré presne priradí administrátor
	 * @param heslo heslo priradené administrátorom do DB
	 * @param id ID pouzivateľa, ktorému sa priradí heslo
	 */
	public void nastavNoveHesloAdministratorom(String heslo, Long id);
	
	/**
	 * Meodta overí, či sa zmenilo matričné číslo pouzivateľa 
	 * @param pouzivatel je prekontrolovaný pouzivateľ
	 * @return potvrdzuje či sa zmenilo alebo nie 
	 */
	boolean jeIDZmenene(Pouzivatel pouzivatel);
	
	/**
	 * Meodta overí, či sa zmenil login pouzivateľa 
	 * @param pouzivatel je prekontrolovaný pouzivateľ
	 * @return potvrdzuje či sa zmenilo alebo nie 
	 */
	boolean jeLoginZmeneny(Pouzivatel pouzivatel);

	/**
	 * Metóda vráti false, ak sa už login vyskytuje v DB
	 * @param login login pouzivateľa
	 * @return potvrdzuje či je volné do DB alebo nie
	 */
	boolean jeLoginVolny(String login);
	
	/**
	 * Metóda vráti false, ak sa už ID vyskytuje v DB
	 * @param id ID zo strany pouzivateľa 
	 * @return potvrdzuje či je volné do DB alebo nie
	 */
	boolean jeIDVolne(Long id);
	
	/**
	 * Vracia pouzivateľa podla jeho ID pokial existuje
	 * @param id ID hladaného pouzivateľa
	 * @return pouzivateľ
	 */
	Pouzivatel getPouzivatel(Long id);
	
	/**
	 * Vráti zoznam všetkých študentov pouzivateľov, ktorí vlastnia Fakt daného mena
	 * @param nazov názov faktu 
	 * @return zoznam študentov
	 */
	List<Student> najdiStudentovPodlaFaktu(String nazov);
}
