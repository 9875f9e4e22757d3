package sk.elrenor.znalec.services;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sk.elrenor.znalec.dao.FaktDAO;
import sk.elrenor.znalec.dao.KlucoveSlovoDAO;
import sk.elrenor.znalec.dao.PouzivatelDAO;
import sk.elrenor.znalec.dao.ZnalostDAO;
import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Potvrdenie;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.model.VahaSlovoFakt;
import sk.elrenor.znalec.model.VahaSlovoZnalost;
import sk.elrenor.znalec.model.VysledokHladania;
import sk.elrenor.znalec.model.Znalost;

/**
 * Implementácia service triedy {@link ZnalostService}
 * 
 */
public class ZnalostServiceImpl implements ZnalostService {
	/** DAO pre {@link Znalost} */
	private ZnalostDAO znalostDAO;

	private PouzivatelDAO pouzivatelDAO;
	private KlucoveSlovoDAO klucoveSlovoDAO;
	private FaktDAO faktDAO;

	/**
	 * Nastav DAO pre znalosti
	 * 
	 * @param znalostDAO
	 *            DAO pre znalosti
	 */
	public void setZnalostDAO(ZnalostDAO znalostDAO) {
		this.znalostDAO = znalostDAO;
	}

	/**
	 * Nastav DAO pre pouzivateľov
	 * 
	 * @param pouzivatelDAO
	 *            DAO pre pouzivateľov
	 */
	public void setPouzivatelDAO(PouzivatelDAO pouzivatelDAO) {
		this.pouzivatelDAO = pouzivatelDAO;
	}

	/**
	 * Nastav DAO pre klúčove slová
	 * 
	 * @param klucoveSlovoDAO
	 *            DAO pre klúčove slová
	 */
	public void setKlucoveSlovoDAO(KlucoveSlovoDAO klucoveSlovoDAO) {
		this.klucoveSlovoDAO = klucoveSlovoDAO;
	}

	/**
	 * Nastav DAO pre faktu
	 * 
	 * @param faktDAO
	 *            DAO pre faktu
	 */
	public void setFaktDAO(FaktDAO faktDAO) {
		this.faktDAO = faktDAO;
	}

	@Override
	public List<Znalost> getZnalostiStudenta(Student student) {
		List<Fakt> faktyStudenta = faktDAO.getFaktyStudentaSKlucovymiSlovami(student);
		List<Znalost> znalostiStudenta = new ArrayList<Znalost>();
		List<Znalost> znalosti = znalostDAO.findAll();
		for (Fakt fakt : faktyStudenta) {
			// AK fakt vyzaduje potvrdenie a nemame ho, tak ho preskoc
			if (fakt.getTypFaktu().isNutnePotvrdit() && fakt.getPotvrdenie() != Potvrdenie.SCHVALENY) {
				continue;
			}
			for (Znalost znalost : znalosti) {
				/*
				 * Ak fakt obsahuje klucove slovo, ktore sa nachadza v znalosti, tak pridaj znalost k ziskanym
				 * znalostiam. METODA POZERA IBA NA NAZVY KLUCOVYCH SLOV!!!!
				 */
				for (VahaSlovoFakt vahaFaktu : fakt.getVahySlov()) {
					for (VahaSlovoZnalost vahaZnalosti : znalost.getVahySlov()) {
						if (vahaZnalosti.getKlucoveSlovo().getNazov()
								.equals(vahaFaktu.getKlucoveSlovo().getNazov())) {
							// tato cast v skutocnosti zarucuje, ze povodny
							// zoznam
							// znalostiStudenta neobsahuje duplikaty
							if (!znalostiStudenta.contains(znalost))
								znalostiStudenta.add(znalost);
							break;
						}
					}
				}
			}
		}
		return znalostiStudenta;
	}

	@Override
	public List<Znalost> getZnalostiPedagoga(Pedagog pedagog) {
		return znalostDAO.getZnalostiPedagoga(pedagog);
	}

	@Override
	public Znalost inicializujZnalost(Znalost znalost) {
		return znalostDAO.getZnalostWithFetch(znalost);
	}

	@Override
	public void vymazZnalost(Znalost znalost) {
		znalostDAO.delete(znalost);
	}

	@Override
	public void ulozZnalost(Znalost znalost, Pedagog pedagog) {

		// overit, ci znalost nema 0 klucovych slov
		// overit, ci znalost ma sucet vah rovny 100
		BusinessException e = new BusinessException();
		if (znalost.getVahySlov().size() == 0) {
			e.addMessage("zero-keywords");
		}
		double suma = 0d;
		for (VahaSlovoZnalost vaha : znalost.getVahySlov()) {
			suma += vaha.getPercento();
		}
		if (suma != 100d) {
			e.addMessage("sum-weights-not-hundred");
		}
		e.throwIfRequired();

		if (pedagog != null) {
			pedagog.pridajZnalost(znalost);
			pouzivatelDAO.updatePedagog(pedagog);
		}

		znalostDAO.saveOrUpdate(znalost);
		for (VahaSlovoZnalost vaha : znalost.getVahySlov()) {
			vaha.setZnalost(znalost);
			klucoveSlovoDAO.saveOrUpdateVahaSlovoZnalost(vaha);
		}
	}

	@Override
	public List<VysledokHladania> vyhladajStudentovSoZnalostou(Znalost znalost) {
		// HashMap studentov ku VysledokHladania na akumulaciu skore
		Map<Student, VysledokHladania> vysledky = new HashMap<Student, VysledokHladania>();
		for (VahaSlovoZnalost vahaSlovaZnalosti : znalostDAO.getZnalostWithFetch(znalost).getVahySlov()) {
			List<VahaSlovoFakt> vahyFaktov = klucoveSlovoDAO.findVahyFaktovKlucovehoSlova(vahaSlovaZnalosti
					.getKlucoveSlovo());
			for (VahaSlovoFakt vahaFaktu : vahyFaktov) {
				if (vahaFaktu.getFakt().getTypFaktu().isNutnePotvrdit()
						&& vahaFaktu.getFakt().getPotvrdenie() != Potvrdenie.SCHVALENY) {
					continue;
				}
				double skore = vahaSlovaZnalosti.getPercento() / 100.0 * vahaFaktu.getPercento() / 100.0
						* vahaFaktu.getFakt().getVysledok();
				if (!vysledky.containsKey(vahaFaktu.getFakt().getStudent())) {
					VysledokHladania novyVysledok = new VysledokHladania(vahaFaktu.getFakt().getStudent(), skore);
					vysledky.put(vahaFaktu.getFakt().getStudent(), novyVysledok);
				} else {
					vysledky.get(vahaFaktu.getFakt().getStudent()).pridajSkore(skore);
				}
			}
		}
		List<VysledokHladania> zoradene = new ArrayList<VysledokHladania>(vysledky.values());
		Collections.sort(zoradene, VysledokHladania.DESCENDING_COMPARATOR);
		return zoradene;
	}

	@Override
	public List<Znalost> getGlobalneZnalosti() {
		return znalostDAO.getGlobalneZnalosti();
	}
}
