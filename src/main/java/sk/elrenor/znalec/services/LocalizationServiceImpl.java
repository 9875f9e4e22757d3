/*
 * Resolves message codes, such as BusinessException codes, to localized text through a
 * Spring-injected MessageSource.
 */
package sk.elrenor.znalec.services;

import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceAware;

/**
 * Implementácia rozhrania pre spracovanie kĺúčov správ
 * 
 */
public class LocalizationServiceImpl implements LocalizationService, MessageSourceAware {

	private MessageSource messageSource;

	@Override
	public String getLocalizedMessage(String code, Object[] args, Locale loc) {

		// With no default message, an unknown code throws NoSuchMessageException.
		return messageSource.getMessage(code, args, loc);
	}

	@Override
	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

}
