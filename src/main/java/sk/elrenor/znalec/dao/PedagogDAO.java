/*
 * Data access for Pedagog, using only the generic operations.
 */
package sk.elrenor.znalec.dao;

import sk.elrenor.znalec.model.Pedagog;

public interface PedagogDAO extends GenericDAO<Pedagog> {
}
