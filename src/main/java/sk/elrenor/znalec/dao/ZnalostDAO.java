/*
 * Data access for Znalost: a per-pedagog list, the global list, and getZnalostWithFetch, which
 * takes and returns a Znalost.
 */
package sk.elrenor.znalec.dao;

import java.util.List;

import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Znalost;

public interface ZnalostDAO extends GenericDAO<Znalost> {
	public List<Znalost> getZnalostiPedagoga(Pedagog p);
	public Znalost getZnalostWithFetch(Znalost z);
	public List<Znalost> getGlobalneZnalosti();
}
