package sk.elrenor.znalec.dao.memory;

import sk.elrenor.znalec.dao.HodnotaAtributuFaktuDAO;
import sk.elrenor.znalec.model.HodnotaAtributuFaktu;

/**
 * Trieda pre DAO objektov, ktore vytvara pre HodnotuAtributuFaktu
 * Pracuje s pamatou
 * @todo Implementacia
 */
public class HodnotaAtributuFaktuDAOMemory extends GenericDAOMemory<HodnotaAtributuFaktu> implements
		HodnotaAtributuFaktuDAO {
}
