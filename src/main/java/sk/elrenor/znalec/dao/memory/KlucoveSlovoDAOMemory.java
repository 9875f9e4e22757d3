/*
 * Keyword DAO over memory whose keyword-specific lookups always return null and whose two
 * weight-saving methods do nothing. Only the generic list operations inherited from
 * GenericDAOMemory store anything.
 */
package sk.elrenor.znalec.dao.memory;

import java.util.List;

import sk.elrenor.znalec.dao.KlucoveSlovoDAO;
import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.VahaSlovoFakt;
import sk.elrenor.znalec.model.VahaSlovoZnalost;

/**
 * Trieda pre manipulaciu s klucovym slovom, pracujuca s pamatou
 * @todo Implementacia
 */
public class KlucoveSlovoDAOMemory extends GenericDAOMemory<KlucoveSlovo> implements KlucoveSlovoDAO{

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.KlucoveSlovoDAO#findKlucoveSlovoByNazov(java.lang.String)
	 */
	@Override
	public KlucoveSlovo findKlucoveSlovoByNazov(String nazovSlova) {
		
		// Ignores nazovSlova and returns null, so callers see every name as not found.
		return null;
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.KlucoveSlovoDAO#findVahyFaktovKlucovehoSlova(sk.elrenor.znalec.model.KlucoveSlovo)
	 */
	@Override
	public List<VahaSlovoFakt> findVahyFaktovKlucovehoSlova(
			KlucoveSlovo klucoveSlovo) {
		
		// Returns null rather than an empty list, so callers must check before iterating.
		return null;
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.KlucoveSlovoDAO#saveOrUpdateVahaSlovoFakt(sk.elrenor.znalec.model.VahaSlovoFakt)
	 */
	@Override
	public void saveOrUpdateVahaSlovoFakt(VahaSlovoFakt vahaSlovoFakt) {
		
	}

	/* (non-Javadoc)
	 * @see sk.elrenor.znalec.dao.KlucoveSlovoDAO#saveOrUpdateVahaSlovoZnalost(sk.elrenor.znalec.model.VahaSlovoZnalost)
	 */
	@Override
	public void saveOrUpdateVahaSlovoZnalost(VahaSlovoZnalost vahaSlovoZnalost) {
		
	}

}
