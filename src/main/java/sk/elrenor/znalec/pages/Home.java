package sk.elrenor.znalec.pages;

import sk.elrenor.znalec.model.Pouzivatel;

/**
 * The main page of the application.
 * 
 */
public abstract class Home extends ZnalecBasePage
{
	/**
	 * Returns true for every user, because the main page needs no role.
	 */
	protected boolean hasAccess(Pouzivatel pouzivatel) {
		return true;
	}
}
