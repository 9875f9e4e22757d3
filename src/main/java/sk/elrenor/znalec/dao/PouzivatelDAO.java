package sk.elrenor.znalec.dao;

import java.util.List;

import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;

/**
 * Pouzivatel access, with separate update and delete methods for the Student and Pedagog subtypes.
 */
public interface PouzivatelDAO extends GenericDAO<Pouzivatel> {
	
	/**
	 * Authenticates a user by login and password.
	 * @param login
	 * @param heslo
	 * @return pouzivatel iba v pripade, ak sa spravne zhodoval login s heslom
	 */
	Pouzivatel autentifikujPouzivatela(String login, String heslo);
	/**
	 * Returns the authenticated user with the given login.
	 * @param login
	 * @return autentifikovany pouzivatel
	 */
	Pouzivatel getAutentifikovanyPouzivatel(String login);
	/**
	 * A method that returns the number of saved users.
	 * @return Pocet pouzivatelov
	 */
	int getPocetPouzivatelov();
	/**
	 * Method determines whether a login is still free.
	 * @param login potencialne volny login.
	 * @return info, ci je login volny.
	 */
	boolean jeLoginVolny(String login);
	/**
	 * Method determines whether an ID is still free.
	 * @param id potencialne volne ID.
	 * @return info, ci je ID volne.
	 */
	boolean jeIDVolne(Long id);
	/**
	 * Returns the pedagogs.
	 * @return zoznam pedagogov.
	 */
	List<Pedagog> getPedagogovia();
	/**
	 * Updates the Student in the database.
	 */
	void updateStudent(Student s);
	/**
	 * Sets the password of the user with the given ID.
	 */
	void nastavPouzivateloviHeslo(Long id, String heslo);
	/**
	 * Updates the Pedagog in the database.
	 */
	void updatePedagog(Pedagog p);
	/**
	 * Najde pouzivatela a inicializuje ho.
	 * @param p hladany pouzivatel
	 * @return inicializovany pouzivatel
	 */
	Pouzivatel inicializujPouzivatela(Pouzivatel p);
	/**
	 * Metoda pre vymazanie studenta z databazy.
	 * @param s
	 */
	void vymazStudenta(Student s);
	/**
	 * Metoda pre vymazanie pedagoga z databazy.
	 * @param p
	 */
	void vymazPedagoga(Pedagog p);
	
	/**
	 * Returns a Pedagog, unlike inicializujPouzivatela, which returns Pouzivatel.
	 */
	Pedagog inicializujPedagoga(Pedagog p);
	
	/**
	 * Takes a primitive long, so a null id cannot be passed here, unlike getPouzivatelByPK and
	 * jeIDVolne.
	 */
	Student getStudentById(long id);
	
	Pouzivatel getPouzivatelByPK(Long id);
	/**
	 * Checks the encrypted heslo against the stored one of the user with the given PK.
	 */
	boolean zhodujeSaZasifrovaneHeslo(String heslo, Long pkPouzivatela);
	/**
	 * Searches by a fakt name string, not by Fakt entity.
	 */
	List<Student> najdiStudentovPodlaFaktu(String nazov);
}
