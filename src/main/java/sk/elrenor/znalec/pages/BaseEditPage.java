package sk.elrenor.znalec.pages;

import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.annotations.Persist;
import org.apache.tapestry.callback.ICallback;

import sk.elrenor.znalec.services.BusinessException;

/**
 * Zakladna stranka pre editaciu entity.
 * 
 * @param <T>
 *            Typ {@link Entity entity} objektu, ktory sa v page editoruje.
 */
public abstract class BaseEditPage<T> extends ZnalecBasePage {
	
	@Persist
	public abstract void setEntity(T entity);

	public abstract T getEntity();

	/**
	 * Metoda spusti pri udalosti ulozit, ulozi sa aktualny entity.
	 */
	public abstract void saveEntity();

	/**
	 * Callback, na ktory sa caka pri po ukonceni editacie.
	 * 
	 * @param callback
	 */
	@Persist
	public abstract void setCallback(ICallback callback);

	public abstract ICallback getCallback();

	/**
	 * Metoda sa spusti pri udalaosti ulozit.
	 * 
	 * @param cycle
	 */
	public void ulozit(IRequestCycle cycle) {
		// Form validation errors stop the save before saveEntity runs.
		if (getDelegate().getHasErrors()) {
			return;
		}

		try {
			saveEntity();
		} catch (BusinessException ex) {
			// Each business message becomes a form-level error with no field, and the page stays
			// so the input can be corrected.
			for (BusinessException.BusinessMessage message : ex.getMessages()) {
				recordError(null, message.getMessageCode(), message.getArgs());
			}
			return;
		}

		// The callback runs only after a successful save. Without one, the current page is kept.
		if (getCallback() != null) {
			getCallback().performCallback(cycle);
		}
	}

	/**
	 * Metoda sa spusti pri udalaosti zrusit.
	 * 
	 * @param cycle
	 */
	public void zrusit(IRequestCycle cycle) {
		if (getCallback() != null) {
			getCallback().performCallback(cycle);
		} else {
			// Cancelling with no callback falls back to Home.
			cycle.activate("Home");
		}
	}
}
