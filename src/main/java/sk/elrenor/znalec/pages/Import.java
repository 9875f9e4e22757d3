package sk.elrenor.znalec.pages;

import com.javaforge.tapestry.spring.annotations.InjectSpring;

import org.apache.tapestry.IPage;
import org.apache.tapestry.event.PageBeginRenderListener;
import org.apache.tapestry.event.PageEvent;

import sk.elrenor.znalec.ais.AisImporter;
import sk.elrenor.znalec.ais.AisImporterDB;
import sk.elrenor.znalec.model.Pouzivatel;

/**
 * Stranka umoznujuca spustit/zastavit AIS import a zobrazit jeho stav.
 */
public abstract class Import extends ZnalecBasePage implements PageBeginRenderListener {

	@InjectSpring("aisImporter")
	public abstract AisImporter getAisImporter();

	/**
	 * @return Aktuly stav importu.
	 */
	public abstract AisImporterDB.AisStatus getStav();

	/**
	 * Nastavi aktualny stav importu.
	 * 
	 * @param stav
	 *            Novy stav importu.
	 */
	public abstract void setStav(AisImporterDB.AisStatus stav);

	public void pageBeginRender(PageEvent event) {
		// Reads the importer's status before every render, so the buttons and message match the
		// importer at that moment.
		setStav(getAisImporter().zistiStavImportu());
	}

	protected boolean hasAccess(Pouzivatel pouzivatel) {
		return pouzivatel.isAdministrator();
	}

	/**
	 * @return Lokalizovana sprava o aktualnom stave importu.
	 */
	public String getStavMessage() {
		// The status supplies the message key, and the text comes from this page's localized
		// messages.
		return getMessages().getMessage(getStav().getMessageKey());
	}

	/**
	 * @return <code>true</code>, ak import prave nebezi a je ho mozne spustit.
	 */
	public boolean getMozemSpustit() {
		// Every status other than RUNNING allows a start.
		return getStav() != AisImporterDB.AisStatus.RUNNING;
	}

	/**
	 * @return <code>true</code>, ak import prave bezi a je ho mozne zastavit.
	 */
	public boolean getMozemZastavit() {
		return getStav() == AisImporterDB.AisStatus.RUNNING;
	}

	/**
	 * Metoda sluziaca k obnove zobrazeneho stavu importu.
	 * 
	 */
	public IPage obnovit() {
		// Returning this page re-renders it, which re-reads the status in pageBeginRender.
		return this;
	}

	public void importuj() {
		getAisImporter().importuj();
	}

	public void zastav() {
		getAisImporter().zastavImport();
	}
}
