package sk.elrenor.znalec.dao.memory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.elrenor.znalec.dao.FaktDAO;
import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.model.TypFaktu;

/**
 * Trieda DAO pre fakty
 * 
 * Pracuje s pamatou
 * @todo implementacia
 */
public class FaktDAOMemory extends GenericDAOMemory<Fakt> implements FaktDAO{

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.FaktDAO#getFaktyStudenta(long)
	 */
	@Override
	public List<Fakt> getFaktyStudenta(long studentID) {

		// The empty list is immutable, so a caller cannot add to the result.
		return Collections.emptyList();
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.FaktDAO#getFaktWithFetch(sk.elrenor.znalec.model.Fakt)
	 */
	@Override
	public Fakt getFaktWithFetch(Fakt fakt) {
		
		// Objects here already live in memory, so the argument is returned unchanged with nothing
		// to fetch.
		return fakt;
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.FaktDAO#getTypFaktuWithFetch(sk.elrenor.znalec.model.TypFaktu)
	 */
	@Override
	public TypFaktu getTypFaktuWithFetch(TypFaktu typ) {
		// The type is returned as given, for the same reason as getFaktWithFetch.
		return typ;
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.FaktDAO#getNazvyFaktovPodlaTypuFaktu(sk.elrenor.znalec.model.TypFaktu)
	 */
	@Override
	public List<String> getNazvyFaktovPodlaTypuFaktu(TypFaktu typFaktu) {
		// TODO Stub method
		return null;
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.FaktDAO#getFaktyPodlaTypuFaktu(sk.elrenor.znalec.model.TypFaktu)
	 */
	@Override
	public List<Fakt> getFaktyPodlaTypuFaktu(TypFaktu typFaktu) {
		// TODO Stub method
		return null;
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.FaktDAO#getFaktyStudentaSKlucovymiSlovami(sk.elrenor.znalec.model.Student)
	 */
	@Override
	public List<Fakt> getFaktyStudentaSKlucovymiSlovami(Student student) {
		// Fakty studenta su v pamati pri studentovi.
		List<Fakt> fakty = new ArrayList<Fakt>();
		for (Fakt fakt : student.getFakty()) {
			if (!fakt.getVahySlov().isEmpty()) {
				fakty.add(fakt);
			}
		}
		return fakty;
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.FaktDAO#getFaktyNaPotvrdenie(sk.elrenor.znalec.model.Pedagog)
	 */
	@Override
	public List<Fakt> getFaktyNaPotvrdenie(Pedagog pedagog) {
		// TODO Stub method
		return null;
	}

}
