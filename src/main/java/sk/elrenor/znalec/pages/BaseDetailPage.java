package sk.elrenor.znalec.pages;

import org.apache.tapestry.IPage;
import org.apache.tapestry.IRequestCycle;
import org.apache.tapestry.annotations.Persist;
import org.apache.tapestry.callback.ICallback;
import org.apache.tapestry.callback.PageCallback;

/**
 * Prechodzia stranka, ktora sluzi prechod na edit stranku.
 * 
 * 
 * @param <T>
 *            Typ {@link sk.elrenor.znalec.model model} objektu, pre ktory sluzi
 *            tato stranka.
 */
public abstract class BaseDetailPage<T> extends ZnalecBasePage {

	@Persist
	public abstract void setEntity(T entity);

	public abstract T getEntity();

	public abstract BaseEditPage<T> getEditPage();

	/**
	 * Hands the same entity object to the edit page and points its callback back here, so saving
	 * or cancelling there returns to this detail page.
	 */
	public final IPage edit() {
		BaseEditPage<T> editPage = getEditPage();
		editPage.setEntity(getEntity());
		editPage.setCallback(new PageCallback(this));

		return editPage;
	}

	@Persist
	public abstract void setCallback(ICallback callback);

	public abstract ICallback getCallback();

	/**
	 * Without a callback the user is sent to Home.
	 */
	public void zrusit(IRequestCycle cycle) {
		if (getCallback() != null) {
			getCallback().performCallback(cycle);
		} else {
			cycle.activate("Home");
		}
	}
}
