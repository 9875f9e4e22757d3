/*
 * Drives the konfigurator's configuration pages through an HtmlUnit browser and then checks what
 * was stored through DAO beans. Each test signs in its own konfigurator, saved through
 * PouzivatelService under a distinct login. Small helpers fill inputs and press submit buttons of
 * the page's first form, follow links by their text, or click an action inside the table row that
 * shows a given text. The tests cover fact types with typed attributes, codebooks with values,
 * keywords, and a delete that must fail for a codebook still in use.
 */
package sk.elrenor.znalec.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlSubmitInput;
import org.junit.Test;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.dao.TypFaktuDAO;
import sk.elrenor.znalec.model.AtributFaktu;
import sk.elrenor.znalec.model.CelociselnyAtribut;
import sk.elrenor.znalec.model.Ciselnik;
import sk.elrenor.znalec.model.CiselnikovyAtribut;
import sk.elrenor.znalec.model.DesatinnociselnyAtribut;
import sk.elrenor.znalec.model.HodnotaCiselnika;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.services.PouzivatelService;

/**
 * Jobs 4 to 6: fact types with their attributes, codebooks, keywords (konfigurator).
 */
public class ConfigurationTest extends WebTestCase {

	/**
	 * Both booleans are false, as other tests pass them for a user with neither a student nor a
	 * pedagog role. The password given to signIn is the login itself.
	 */
	private HtmlPage signInKonfigurator(String login) throws Exception {
		Pouzivatel konfigurator = new Pouzivatel(login, "Karol", "Konfigurátor", login + "@university.example");
		konfigurator.setKonfigurator(true);
		((PouzivatelService) bean("pouzivatelService")).ulozPouzivatela(konfigurator, false, false);
		return signIn(login, login);
	}

	/**
	 * Works on the page's first form only. HtmlUnit's getInputByName throws when no input has the
	 * name, so a renamed field fails the test at this step.
	 */
	private static void set(HtmlPage page, String name, String value) {
		page.getForms().get(0).getInputByName(name).setValue(value);
	}

	private static HtmlPage click(HtmlPage page, String name) throws Exception {
		return ((HtmlSubmitInput) page.getForms().get(0).getInputByName(name)).click();
	}

	private static HtmlPage link(HtmlPage page, String text) throws Exception {
		return page.getAnchorByText(text).click();
	}

	/** The link or button with the text in the table row that shows rowText. */
	private static HtmlPage inRow(HtmlPage page, String rowText, String text) throws Exception {
		// A row matches when a cell shows exactly rowText after whitespace normalization, or holds
		// an input whose value is rowText, which covers rows that are open for editing. In that
		// row, the first link or submit button whose trimmed text or value equals text is clicked.
		// rowText goes into the XPath as is, so it must not contain an apostrophe.
		for (HtmlElement row : page.<HtmlElement>getByXPath("//tr[td[normalize-space(.)='" + rowText + "'] or td/input[@value='" + rowText + "']]"))
			for (HtmlElement e : row.<HtmlElement>getByXPath(".//a | .//input[@type='submit']"))
				if (text.equals(e.getTextContent().trim()) || text.equals(e.getAttribute("value")))
					return e.click();
		// Reached only when no matching row holds that action.
		throw new AssertionError(text + " in row " + rowText);
	}

	/**
	 * Choosing the kind in vybranyAtribut and pressing pridajAtribut opens the attribute form. The
	 * name is the code in lower case, so HODINY gives hodiny, which is how the stored attribute
	 * list prints later.
	 */
	private static HtmlPage addAttribute(HtmlPage typFaktu, String typ, String kod) throws Exception {
		((HtmlSelect) typFaktu.getElementByName("vybranyAtribut")).getOptionByText(typ).setSelected(true);
		HtmlPage page = click(typFaktu, "pridajAtribut");
		set(page, "kod", kod);
		set(page, "nazov", kod.toLowerCase());
		return page;
	}

	@Test
	public void factTypeWithAttributesIsStoredAndEditedAgain() throws Exception {
		HtmlPage page = link(link(signInKonfigurator("konfig-typy"), "Fact types"), "Add");
		set(page, "nazov", "Kurz");
		set(page, "vzorec", "HODINY*ZNAMKA");
		page = click(page, "ulozit");
		// Saving with no attribute must be refused with this message.
		assertTrue(page.asNormalizedText().contains("A fact type needs at least one attribute."));

		page = addAttribute(page, "celočíselný", "HODINY");
		set(page, "maxCele", "120");
		// Each inner ulozit saves the attribute form and returns to the fact-type form, where the
		// next attribute is added. KREDITY is saved with both bounds empty.
		page = click(addAttribute(click(page, "ulozit"), "desatinnočíselný", "KREDITY"), "ulozit");
		page = click(addAttribute(page, "textový", "POZNAMKA"), "ulozit");
		page = addAttribute(page, "číselníkový", "ZNAMKA");
		((HtmlSelect) page.getElementByName("ciselnik")).getOptionByText("Známka z predmetu").setSelected(true);
		// The first ulozit saves the codebook attribute; the second saves the whole fact type and
		// lands on the list.
		page = click(click(page, "ulozit"), "ulozit");
		assertEquals("Fact types", title(page));

		// edited again: bounds left empty open empty, the codebook attribute keeps its codebook,
		// the text attribute is removed
		page = inRow(page, "Kurz", "Edit");
		HtmlPage hodiny = inRow(page, "HODINY", "Edit");
		// An empty lower bound must come back as an empty field, not as 0.
		assertEquals("", form(hodiny, "atributForm").getInputByName("minCele").getValue());
		assertEquals("120", form(hodiny, "atributForm").getInputByName("maxCele").getValue());
		page = click(hodiny, "ulozit");
		page = click(inRow(page, "ZNAMKA", "Edit"), "ulozit");
		// Delete returns to the fact-type form, and its ulozit stores the removal.
		page = click(inRow(page, "POZNAMKA", "Delete"), "ulozit");
		assertEquals("Fact types", title(page));

		List<AtributFaktu> atributy = ((TypFaktuDAO) bean("typFaktuDAO")).findByName("Kurz").getAtributy();
		// The attributes keep the order in which they were added, with POZNAMKA gone.
		assertEquals("[hodiny, kredity, znamka]", atributy.toString());
		assertEquals(Long.valueOf(120), ((CelociselnyAtribut) atributy.get(0)).getMaximalnaHodnota());
		assertNull(((CelociselnyAtribut) atributy.get(0)).getMinimalnaHodnota());
		assertNull(((DesatinnociselnyAtribut) atributy.get(1)).getMaximalnaHodnota());
		// The codebook, chosen by its name Známka z predmetu, is stored and found by its code.
		assertEquals("PREDMET_ZNAMKA", ((CiselnikovyAtribut) atributy.get(2)).getCiselnik().getKodCiselnika());
	}

	@Test
	public void codebookValuesAreAddedAndRemovedAndOfferedToAttributes() throws Exception {
		HtmlPage home = signInKonfigurator("konfig-ciselniky");
		HtmlPage page = link(link(home, "Codebooks"), "Add");
		set(page, "kodCiselnika", "JAZYK");
		set(page, "nazovCiselnika", "Úroveň jazyka");
		((HtmlCheckBoxInput) page.getForms().get(0).getInputByName("kvantifikovatelny")).setChecked(true);
		String[] kody = { "A1", "B1", "C1" };
		for (int i = 0; i < kody.length; i++) {
			page = click(page, "pridajHodnotu");
			// The first value's fields carry plain names and later ones get the suffixes _0 and
			// _1, so i = 0, 1, 2 gives "", _0 and _1. The numbers set are 1.5, 2.5 and 3.5.
			String index = i == 0 ? "" : "_" + (i - 1);
			set(page, "kod" + index, kody[i]);
			set(page, "nazov" + index, kody[i].toLowerCase());
			set(page, "hodnota" + index, (i + 1) + ".5");
		}
		page = inRow(click(page, "ulozit"), "JAZYK", "Edit");
		// B1 is deleted, then the codebook form is saved.
		page = click(inRow(page, "B1", "Delete"), "ulozit");
		assertEquals("Codebooks", title(page));

		List<String> hodnoty = new ArrayList<String>();
		for (HodnotaCiselnika hodnota : ((CiselnikDAO) bean("ciselnikDAO")).getCiselnikByKod("JAZYK").getHodnotyCiselnika())
			hodnoty.add(hodnota.getKod() + "=" + hodnota.getHodnota());
		// B1 (2.5) is gone, and A1 and C1 keep their order and numbers.
		assertEquals("[A1=1.5, C1=3.5]", hodnoty.toString());

		// The sign-in page is reused for its Fact types link.
		page = link(link(home, "Fact types"), "Add");
		page = addAttribute(page, "číselníkový", "JAZYK");
		// The new codebook must be offered by its name in the attribute form's codebook select.
		assertTrue(((HtmlSelect) page.getElementByName("ciselnik")).getOptions().stream().anyMatch(o -> o.getText().equals("Úroveň jazyka")));
	}

	@Test
	public void keywordIsAddedRenamedAndDeleted() throws Exception {
		HtmlPage page = link(link(signInKonfigurator("konfig-slova"), "Keywords"), "Add");
		set(page, "nazov", "Hibernate");
		// After saving, the list row of the new keyword opens it again for renaming.
		page = inRow(click(page, "ulozit"), "Hibernate", "Edit");
		set(page, "nazov", "Hibernate 3");
		page = click(page, "ulozit");
		assertTrue(page.asNormalizedText().contains("Hibernate 3"));
		page = inRow(page, "Hibernate 3", "Delete");
		assertEquals("Keywords", title(page));
		// No text on the list contains Hibernate, so the renamed keyword is really gone and was
		// not saved twice.
		assertFalse(page.asNormalizedText().contains("Hibernate"));
	}

	@Test
	public void codebookInUseIsNeitherDeletedNorLeftWithoutItsValues() throws Exception {
		CiselnikDAO ciselnikDAO = (CiselnikDAO) bean("ciselnikDAO");
		Ciselnik ciselnik = new Ciselnik("POUZITY", false, "Použitý");
		ciselnik.pridajHodnotuCiselnika(new HodnotaCiselnika(0, "A", "a", ciselnik));
		ciselnik.pridajHodnotuCiselnika(new HodnotaCiselnika(0, "B", "b", ciselnik));
		ciselnikDAO.saveOrUpdate(ciselnik);
		Pouzivatel student = new Pouzivatel("konfig-pouzity", "Študent", "Použitý", null);
		student.setStudent(new Student());
		student.getStudent().setId(916001L);
		// get(1) is the second stored value, B, so the student's row refers to a value of this
		// codebook.
		student.getStudent().setStupenStudia(ciselnikDAO.getCiselnikByKod("POUZITY").getHodnotyCiselnika().get(1));
		((PouzivatelService) bean("pouzivatelService")).ulozPouzivatela(student, true, false);

		// the database refuses the delete, and the values stay with the codebook
		browser.getOptions().setThrowExceptionOnFailingStatusCode(false);
		inRow(link(signInKonfigurator("konfig-pouzity-k"), "Codebooks"), "POUZITY", "Delete");
		// Both values are still stored, so the failed delete did not take the values with it.
		assertEquals(2, ciselnikDAO.getCiselnikByKod("POUZITY").getHodnotyCiselnika().size());
	}
}
