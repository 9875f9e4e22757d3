package sk.elrenor.znalec.dao;

import java.util.List;

import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.model.TypFaktu;

public interface FaktDAO extends GenericDAO<Fakt> {
	/**
	 * Tato metoda vrati Fakt s nacitanymi kolekciami.
	 * @param f fakt
	 * @return Rovnaky Fakt ako vstupny, akurat inicializovany
	 */
	Fakt getFaktWithFetch(Fakt f);
	/**
	 * Takes the student's id, unlike getFaktyStudentaSKlucovymiSlovami, which takes the Student
	 * entity.
	 */
	List<Fakt> getFaktyStudenta(long studentId);
	/**
	 * Tato metoda vrati TypFaktu s nacitanymi kolekciami.
	 * @param tf typ faktu
	 * @return Rovnaky TypFaktu ako vstupny, akurat inicializovany
	 */
	TypFaktu getTypFaktuWithFetch(TypFaktu tf);
	/**
	 * Najde vsetky fakty, ktore cakaju na potvrdenie daneho pedagoga
	 * @param p pedagog
	 * @return zoznam faktov
	 */
	List<Fakt> getFaktyNaPotvrdenie(Pedagog p);
	/**
	 * Najde fakty studenta, ktore obsahuju aspon jedno klucove slovo
	 * @param s student
	 * @return zoznam faktov
	 */
	List<Fakt> getFaktyStudentaSKlucovymiSlovami(Student s);

	/**
	 * Selects by TypFaktu entity, not by name.
	 */
	List<Fakt> getFaktyPodlaTypuFaktu(TypFaktu f);

	/**
	 * Returns names only, not Fakt entities.
	 */
	List<String> getNazvyFaktovPodlaTypuFaktu(TypFaktu f);
}
