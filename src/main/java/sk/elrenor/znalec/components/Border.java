package sk.elrenor.znalec.components;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import java.util.Locale;

import org.apache.tapestry.IAsset;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.TapestryConstants;
import org.apache.tapestry.annotations.Asset;
import org.apache.tapestry.annotations.ComponentClass;
import org.apache.tapestry.annotations.InjectObject;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.annotations.Parameter;
import org.apache.tapestry.services.CookieSource;

import sk.elrenor.znalec.pages.ProfilDetail;
import sk.elrenor.znalec.pages.SpravaPouzivatelov;
import sk.elrenor.znalec.services.FaktService;

@ComponentClass
public abstract class Border extends ZnalecBaseComponent 
{	
	/**
	 * Slovak locale object*/
	public static final Locale SLOVAK_LOCALE = new Locale("sk", "SK");
	/**
	 * English locale object*/
	public static final Locale ENGLISH_LOCALE = Locale.ENGLISH;
	
	@InjectSpring("faktService")
	public abstract FaktService getFaktService();
	
	@InjectPage("SpravaPouzivatelov")
	public abstract SpravaPouzivatelov getSpravaPouzivatelovPage();
	
	
	@InjectObject("infrastructure:cookieSource")
	public abstract CookieSource getCookieSource();
	
	@Asset("context:/css/basic.css")
    public abstract IAsset getStylesheet();
	
	@Parameter(name="title", required=true)
	public abstract String getTitle();
	
	/**
	 * Returns information about the logged in user; currently always empty.
	 */
	public String getUserInfo() {
		return "";
	}
	
	/**
	 * Returns the profile detail page with the currently logged in user set as its entity.
	 * @param cycle the current IRequestCycle object
	 * @return the ProfilDetail page
	 */
	public ProfilDetail profilDetail(IRequestCycle cycle) {
		// The page is looked up by name and cast, so "ProfilDetail" must name a ProfilDetail page.
		ProfilDetail p = (ProfilDetail) cycle.getPage("ProfilDetail");
		// The entity is the user held in the visit, so the page shows that user's own profile.
		p.setEntity(this.getVisit().getPouzivatel());
		return p;
	}
	
	/**
	 * Switches the engine to the given locale and re-activates the current page.
	 */
	public void changeLocale(IRequestCycle cycle, Locale loc)
	{
		// The engine locale is set before the cycle is cleaned up, so reactivating the page by
		// name renders it in the new locale.
		getPage().getEngine().setLocale(loc);
		// The locale's cookie is written here: Tapestry's pooled RequestLocaleManager skips it
		// when it last wrote the same locale for another visitor.
		getCookieSource().writeCookieValue(TapestryConstants.LOCALE_COOKIE_NAME, loc.toString());
		cycle.cleanup();
		cycle.activate(getPage().getPageName());
	}
	
	/**
	 * Returns the user management page with empty filters.
	 * @return the SpravaPouzivatelov page
	 */
	public SpravaPouzivatelov spravaPouzivatelov() {
		SpravaPouzivatelov s =  getSpravaPouzivatelovPage();
		// Filters are reset on every call, so values from an earlier visit to the page are not
		// kept.
		s.vytvorPrazdneFiltre();
		return s;
	}
}
