/*
 * Base for the application's pages. pageValidate runs when a page is validated: anonymous users
 * are redirected to Login, and logged-in users who fail hasAccess go to AccessDenied. Each
 * subclass supplies hasAccess. recordError turns a message code into localized text on the page's
 * ValidationDelegate.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import org.apache.tapestry.PageRedirectException;
import org.apache.tapestry.annotations.Bean;
import org.apache.tapestry.annotations.InjectState;
import org.apache.tapestry.event.PageEvent;
import org.apache.tapestry.event.PageValidateListener;
import org.apache.tapestry.form.IFormComponent;
import org.apache.tapestry.html.BasePage;
import org.apache.tapestry.valid.ValidationDelegate;

import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.services.LocalizationService;
import sk.elrenor.znalec.tapestry.Visit;

public abstract class ZnalecBasePage extends BasePage implements PageValidateListener {

    @InjectState("visit")
    public abstract Visit getVisit();

    @InjectSpring("localizationService")
    public abstract LocalizationService getLocalizationService();

    public final void pageValidate(PageEvent event) {

        Pouzivatel user = getVisit().getPouzivatel();

        // hasAccess is only called with a non-null user, so subclasses can dereference it freely.
        if (user != null) {
            if (!hasAccess(user)) {
                throw new PageRedirectException("AccessDenied");
            }
        } else {
            // The Login page is exempt, otherwise an anonymous user would be redirected to Login
            // again and again.
            if (!"Login".equals(getPageName())) {
                throw new PageRedirectException("Login");
            }
        }
    }

    @Bean
    public abstract ValidationDelegate getDelegate();

    public void recordError(String componentId, String messageCode, Object[] messageArgs) {
        // A null componentId records a form-level error that is not tied to any field.
        IFormComponent component = componentId == null ? null : (IFormComponent) getComponent(componentId);
        getDelegate().record(component,
                getLocalizationService().getLocalizedMessage(messageCode, messageArgs, getLocale()));
    }

    protected abstract boolean hasAccess(Pouzivatel user);
}
