/*
 * Data access for code lists and their values. Besides the generic operations it saves or deletes
 * single values, and it looks up a list, one value, or all of a list's values by code.
 */
package sk.elrenor.znalec.dao;

import java.util.List;

import sk.elrenor.znalec.model.Ciselnik;
import sk.elrenor.znalec.model.HodnotaCiselnika;

public interface CiselnikDAO extends GenericDAO<Ciselnik> {

	/**
	 * Kód číselníka typu ukončenia.
	 */
	public static String TYP_UKONCENIA = "TYP_UKONCENIA";
	/**
	 * Kód číselníka známky predmetu.
	 */
	public static String PREDMET_ZNAMKA = "PREDMET_ZNAMKA";
	/**
	 * Kód číselníka stupňa štúdia.
	 */
	public static String STUPEN_STUDIA = "STUPEN_STUDIA";

	
	void saveOrUpdateHodnotaCiselnika(HodnotaCiselnika h);
	void deleteHodnotaCiselnika(HodnotaCiselnika h);

	Ciselnik getCiselnikByKod(String kodCiselnika);
	/**
	 * A value is found by its list's code together with its own code.
	 */
	HodnotaCiselnika getHodnotaCiselnikaByKod(String kodCiselnika, String kodHodnoty);
	List<HodnotaCiselnika> getHodnotyCiselnika(String kodCiselnika);
}
