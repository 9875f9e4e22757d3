package sk.elrenor.znalec.services;

import java.util.List;

import sk.elrenor.znalec.dao.KlucoveSlovoDAO;
import sk.elrenor.znalec.model.KlucoveSlovo;

/**
 * Implementácia rozhrania pre servicu nad triedou {@link KlucoveSlovo}
 * 
 */
public class KlucoveSlovoServiceImpl extends AbstractService implements KlucoveSlovoService {
	/** Referencia na DAO pre triedu {@link KlucoveSlovo} */
	private KlucoveSlovoDAO klucoveSlovoDAO;

	/**
	 * Nastav referenciu na DAO triedy {@link KlucoveSlovo}
	 * 
	 * @param klucoveSlovoDAO
	 *            referencia na DAO triedy {@link KlucoveSlovo}
	 */
	public void setKlucoveSlovoDAO(KlucoveSlovoDAO klucoveSlovoDAO) {
		this.klucoveSlovoDAO = klucoveSlovoDAO;
	}

	@Override
	public List<KlucoveSlovo> getAll() {
		return klucoveSlovoDAO.findAll();
	}
	
	@Override
	public KlucoveSlovo inicializujKlucoveSlovo(KlucoveSlovo slovo) {
		return klucoveSlovoDAO.findKlucoveSlovoByNazov(slovo.getNazov());
	}

	@Override
	public void vymazKlucoveSlovo(KlucoveSlovo slovo) {
		klucoveSlovoDAO.delete(slovo);
	}

	@Override
	public void ulozKlucoveSlovo(KlucoveSlovo slovo) {
		klucoveSlovoDAO.saveOrUpdate(slovo);
	}

}
