/*
 * Edits one keyword for configurators. The keyword is kept in the inherited persistent entity and
 * is saved through the keyword service when ulozit runs.
 */
package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import org.apache.tapestry.annotations.InjectPage;

import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.services.KlucoveSlovoService;

public abstract class KlucoveSlovoEdit extends BaseEditPage<KlucoveSlovo> {

	@InjectSpring("klucoveSlovoService")
	public abstract KlucoveSlovoService getKlucoveSlovoService();

	@InjectPage("SpravaFaktov")
	public abstract SpravaFaktov getSpravaFaktov();

	protected boolean hasAccess(Pouzivatel pouzivatel) {
		return pouzivatel.isKonfigurator();
	}

	/**
	 * Gives the template the keyword under its own name, and the setter writes back to the same
	 * persistent entity.
	 */
	public KlucoveSlovo getKlucoveSlovo() {
		return this.getEntity();
	}

	public void setKlucoveSlovo(KlucoveSlovo slovo) {
		this.setEntity(slovo);
	}

	public abstract int getIndex();

	@Override
	public void saveEntity() {
		getKlucoveSlovoService().ulozKlucoveSlovo(getKlucoveSlovo());
	}

}
