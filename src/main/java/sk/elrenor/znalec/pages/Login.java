package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import org.apache.tapestry.IPage;
import org.apache.tapestry.annotations.InjectPage;
import org.apache.tapestry.valid.FieldTracking;

import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.services.BusinessException;
import sk.elrenor.znalec.services.PouzivatelService;

/**
 * Stranka pre zobrazenie prihlasovacieho okna.
 * 
 */
public abstract class Login extends ZnalecBasePage
{
	@InjectSpring("pouzivatelService")
	public abstract PouzivatelService getPouzivatelService();

	/**
	 * @return Aktualna hodnota referncie na {@link Home uvodnu stranku}.
	 */
	@InjectPage("Home")
	public abstract IPage getHomePage();

	/**
	 * @return Aktualna hodnota pouzivatelskeho mena prihlasovaneho
	 *         pouzivatela.
	 */
	public abstract String getUsername();

	/**
	 * @return Aktualna hodnota hesla prihlasovaneho pouzivatela.
	 */
	public abstract String getPassword();

	/**
	 * @return Aktualny stav sledovania pola formulara.
	 */
	public abstract FieldTracking getCurrentFieldTracking();

	/**
	 * A user needs no role to reach the login page.
	 */
	protected boolean hasAccess(Pouzivatel pouzivatel) {
		return true;
	}

	/**
     * Udalost na prihlasenie pouzivatela do systemu. Vola sa, pri kliku na tlacidlo na odoslanie formulara.
     * 
     * @return Domovska stranka, ak bol pouzivatel uspesne prihlaseny, inak aktualne sam seba.
     */
    public IPage onLogin() {
        // Form validation errors end here, before the service is asked to authenticate.
        if (getDelegate().getHasErrors()) {
            return this;
        }

        Pouzivatel pouzivatel;
        try {
            pouzivatel = getPouzivatelService().autentifikujPouzivatela(getUsername(), getPassword());
        } catch (BusinessException ex) {
            // A failed login shows each business message as a form-level error and keeps the login
            // page.
            for (BusinessException.BusinessMessage message : ex.getMessages()) {
                recordError(null, message.getMessageCode(), message.getArgs());
            }
            return this;
        }

        // The visit gets a user only after authentication has succeeded.
        getVisit().setPouzivatel(pouzivatel);
        return getHomePage();
    }
}
