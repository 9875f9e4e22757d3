package sk.elrenor.znalec.dao.memory;

import sk.elrenor.znalec.dao.AtributFaktuDAO;
import sk.elrenor.znalec.model.AtributFaktu;

/**
 * Trieda DAO pre Atribut faktu.
 * Pracuje s pamatou.
 * @todo implementacia
 */
public class AtributFaktuDAOMemory extends GenericDAOMemory<AtributFaktu> implements
		AtributFaktuDAO {

}
