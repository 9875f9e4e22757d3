package sk.elrenor.znalec.pages;

import sk.elrenor.znalec.model.Pouzivatel;

/**
 * Stranka indikujuca neopravneny pristup volajuceho. Je zobrazena napriklad ako
 * odpoved na pokus o pouzitie chranenej
 * {@link ZnalecBasePage stranky} na neopraveneho pouzivatela.
 * 
 * 
 */
public abstract class AccessDenied extends ZnalecBasePage
{
	/**
	 * Returns true for every user, since this page only reports a denial.
	 */
	protected boolean hasAccess(Pouzivatel pouzivatel) {
		return true;
	}
}
