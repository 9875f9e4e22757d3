/*
 * Page base class that supplies the visit state, a Spring localization service and a validation
 * delegate, and keeps users who are not logged in away from its pages. When Tapestry validates a
 * page, pageValidate sends the request to the Login page while the visit holds no user.
 * recordError turns a message key into localized text and records it on the delegate.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import org.apache.tapestry.PageRedirectException;
import org.apache.tapestry.annotations.Bean;
import org.apache.tapestry.annotations.InjectState;
import org.apache.tapestry.event.PageEvent;
import org.apache.tapestry.event.PageValidateListener;
import org.apache.tapestry.form.IFormComponent;
import org.apache.tapestry.valid.ValidationDelegate;

import sk.elrenor.znalec.services.LocalizationService;
import sk.elrenor.znalec.tapestry.Visit;

public abstract class BasePage extends org.apache.tapestry.html.BasePage implements PageValidateListener {
	@InjectState("visit")
	public abstract Visit getVisit();

	@InjectSpring("localizationService")
	public abstract LocalizationService getLocalizationService();

	public final void pageValidate(PageEvent event) {
		// Login itself is exempt, or the redirect would loop back to it forever.
		if ((getVisit().getPouzivatel() == null) && (!"Login".equals(getPageName())))
			throw new PageRedirectException("Login");
	}

	@Bean
	public abstract ValidationDelegate getDelegate();

	public void recordError(final String componentId, final String message, final Object[] params) {
		// A null id records the error without tying it to any form field.
		final IFormComponent component = componentId == null ? null
				: (IFormComponent) getComponent(componentId);

		getDelegate().record(
				component,
				getLocalizationService().getLocalizedMessage(message, params, getLocale()));
	}
}
