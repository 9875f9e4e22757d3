/*
 * Validates and saves student facts and manages fact types, handing all storage to DAOs that must
 * be injected through the setters before any method runs. ulozFaktStudenta collects every
 * validation problem into one BusinessException, then computes the fact's result, sets its owner
 * and confirmation state, and saves the student, the fact and each keyword weight in that order.
 * The other methods pass their arguments straight to a DAO.
 */
package sk.elrenor.znalec.services;

import java.util.List;

import sk.elrenor.znalec.dao.FaktDAO;
import sk.elrenor.znalec.dao.KlucoveSlovoDAO;
import sk.elrenor.znalec.dao.PouzivatelDAO;
import sk.elrenor.znalec.dao.TypFaktuDAO;
import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.KalkulackaVzorcov;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Potvrdenie;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.model.TypFaktu;
import sk.elrenor.znalec.model.VahaSlovoFakt;

/**
 * Implementácia rhorania {@link FaktService}
 * 
 */
public class FaktServiceImpl extends AbstractService implements FaktService {

	private TypFaktuDAO typFaktuDAO;
	private FaktDAO faktDAO;
	private KlucoveSlovoDAO klucoveSlovoDAO;
	private PouzivatelDAO pouzivatelDAO;

	/**
	 * Turns a validated fact into its numeric result; ulozFaktStudenta calls it only after both
	 * weight checks pass.
	 */
	private KalkulackaVzorcov kalkulackaVzorcov;

	/**
	 * Nastav DAO
	 * 
	 * @param typFaktuDAO
	 */
	public void setTypFaktuDAO(TypFaktuDAO typFaktuDAO) {
		this.typFaktuDAO = typFaktuDAO;
	}

	/**
	 * Nastav DAO
	 * 
	 * @param faktDAO
	 */
	public void setFaktDAO(FaktDAO faktDAO) {
		this.faktDAO = faktDAO;
	}

	/**
	 * Nastav DAO
	 * 
	 * @param klucoveSlovoDAO
	 */
	public void setKlucoveSlovoDAO(KlucoveSlovoDAO klucoveSlovoDAO) {
		this.klucoveSlovoDAO = klucoveSlovoDAO;
	}

	/**
	 * Nastav DAO
	 * 
	 * @param pouzivatelDAO
	 */
	public void setPouzivatelDAO(PouzivatelDAO pouzivatelDAO) {
		this.pouzivatelDAO = pouzivatelDAO;
	}

	/**
	 * Nastavi kalkulacku vzorcov
	 * 
	 * @param kalkulackaVzorcov
	 */
	public void setKalkulackaVzorcov(KalkulackaVzorcov kalkulackaVzorcov) {
		this.kalkulackaVzorcov = kalkulackaVzorcov;
	}

	@Override
	public void ulozFaktStudenta(Fakt fakt, Student student) {
		// overit, ci fakt nema 0 klucovych slov
		// overit, ci fakt ma sucet vah rovny 100
		BusinessException e = new BusinessException();
		// Both checks run before anything is thrown, so the caller gets every failing message at
		// once; an empty weight list adds "zero-keywords" and, because its sum is 0, also
		// "sum-weights-not-hundred".
		if (fakt.getVahySlov().size() == 0) {
			e.addMessage("zero-keywords");
		}
		double suma = 0d;
		for (VahaSlovoFakt vaha : fakt.getVahySlov()) {
			suma += vaha.getPercento();
		}
		// The percentages must total exactly 100: weights 60 and 40 pass, while 60 and 30 sum to
		// 90 and add the message.
		if (suma != 100d) {
			e.addMessage("sum-weights-not-hundred");
		}
		// Throws only if a message was added; when it throws, nothing below runs and nothing is
		// saved.
		e.throwIfRequired();

		fakt.setVysledok(kalkulackaVzorcov.vyhodnotVzorec(fakt));
		fakt.setStudent(student);
		// podla typu faktu sa uz urci stav potvrdenia
		if (fakt.getTypFaktu().isNutnePotvrdit()) {
			fakt.setPotvrdenie(Potvrdenie.CAKA_NA_POTVRDENIE);
		} else {
			// AUTOMATICKE POTVRDENIE
			fakt.setPotvrdenie(Potvrdenie.SCHVALENY);
		}
		pouzivatelDAO.updateStudent(student);

		// The fact is saved before its weights, and each weight gets its link back to the fact
		// before its own save.
		faktDAO.saveOrUpdate(fakt);
		for (VahaSlovoFakt vaha : fakt.getVahySlov()) {
			vaha.setFakt(fakt);
			klucoveSlovoDAO.saveOrUpdateVahaSlovoFakt(vaha);
		}
	}

	@Override
	public void ulozTypFaktu(TypFaktu typFaktu) throws BusinessException {
		
		// A type with no attributes is rejected with a single message and is not saved.
		if(typFaktu.getAtributy().size() == 0) {
			throw new BusinessException("fact-with-zero-attributes");
		}
				
		typFaktuDAO.saveOrUpdate(typFaktu);
	}

	@Override
	public void vymazTypFaktu(TypFaktu typFaktu) {
		typFaktuDAO.delete(typFaktu);
	}

	@Override
	public List<TypFaktu> getTypyFaktov() {
		return typFaktuDAO.findAll();
	}

	@Override
	public List<Fakt> getFaktyStudenta(long idStudenta) {
		return faktDAO.getFaktyStudenta(idStudenta);
	}

	@Override
	public TypFaktu inicializujTypFaktu(TypFaktu typFaktu) {
		// The result comes from the DAO's fetch query; the argument is only passed through.
		return faktDAO.getTypFaktuWithFetch(typFaktu);
	}

	@Override
	public void vymazFakt(Fakt fakt) {
		faktDAO.delete(fakt);
	}

	@Override
	public List<Fakt> getFaktyNaPotvrdenie(Pedagog pedagog) {
		return faktDAO.getFaktyNaPotvrdenie(pedagog);
	}

	@Override
	public void zmenStavPotvrdeniaFaktu(Fakt fakt, Potvrdenie potvrdenie) {
		// Sets the new state on the given object and saves it, with no check of the current state.
		fakt.setPotvrdenie(potvrdenie);
		faktDAO.saveOrUpdate(fakt);
	}

	@Override
	public List<Fakt> getFaktyPodlaTypuFaktu(TypFaktu typFaktu) {
		return faktDAO.getFaktyPodlaTypuFaktu(typFaktu);
	}

	@Override
	public List<String> getNazvyFaktovPodlaTypuFaktu(TypFaktu typFaktu) {
		return faktDAO.getNazvyFaktovPodlaTypuFaktu(typFaktu);
	}

	@Override
	public Fakt inicializujFakt(Fakt fakt) {
		return faktDAO.getFaktWithFetch(fakt);
	}

}
