/*
 * Exercises a student's fact pages with HtmlUnit: adding a fact, seeing the result the type's
 * formula computes, editing, deleting, bound checks, and confirmation by a pedagog. A @Before
 * method saves the shared fact types, keywords, two students and a pedagog only once, guarded by a
 * static flag, so all tests share that data and use distinct fact names. Fields are addressed by
 * generated names such as integerField and integerField_0, and results are read from the
 * tab-separated text of the facts table.
 */
package sk.elrenor.znalec.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.junit.Before;
import org.junit.Test;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.model.CelociselnyAtribut;
import sk.elrenor.znalec.model.CiselnikovyAtribut;
import sk.elrenor.znalec.model.DatumovyAtribut;
import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.model.TextovyAtribut;
import sk.elrenor.znalec.model.TypFaktu;
import sk.elrenor.znalec.services.FaktService;
import sk.elrenor.znalec.services.KlucoveSlovoService;
import sk.elrenor.znalec.services.PouzivatelService;

/**
 * Jobs 8 and 9: a student's facts and their confirmation. Fact types, keywords and users are
 * saved through the services, as their pages would.
 */
public class FaktyTest extends WebTestCase {

	/**
	 * Static, so the flag outlives the new instance JUnit creates for each test; the data is saved
	 * only before the first test that runs.
	 */
	private static boolean pripravene;

	@Before
	public void pripravData() throws Exception {
		if (pripravene) {
			return;
		}
		pripravene = true;
		KlucoveSlovoService slova = (KlucoveSlovoService) bean("klucoveSlovoService");
		slova.ulozKlucoveSlovo(new KlucoveSlovo("f7-java"));
		slova.ulozKlucoveSlovo(new KlucoveSlovo("f7-sql"));

		// Formula H*2+Z, with an integer H that has lower bound 0 and no upper bound, and a
		// codebook attribute Z from PREDMET_ZNAMKA.
		TypFaktu kurz = typ("F7 Kurz", "H*2+Z", false);
		CelociselnyAtribut hodiny = new CelociselnyAtribut("Hodiny", true, null, 0L, null);
		hodiny.setKod("H");
		kurz.pridajAtribut(hodiny);
		CiselnikovyAtribut znamka = new CiselnikovyAtribut(
				((CiselnikDAO) bean("ciselnikDAO")).getCiselnikByKod("PREDMET_ZNAMKA"), "Známka", null);
		znamka.setKod("Z");
		kurz.pridajAtribut(znamka);
		((FaktService) bean("faktService")).ulozTypFaktu(kurz);

		// Needs confirmation, and its formula is the constant 1, so every fact of this type scores
		// 1.0.
		TypFaktu projekt = typ("F7 Projekt", "1", true);
		TextovyAtribut popis = new TextovyAtribut("Popis", null);
		popis.setKod("P");
		projekt.pridajAtribut(popis);
		((FaktService) bean("faktService")).ulozTypFaktu(projekt);

		// Weeks are bounded from 1 to 10, and the start date from 01.01.2000 to 31.12.2030. The
		// bounds test steps past these limits.
		TypFaktu staz = typ("F7 Stáž", "T", false);
		CelociselnyAtribut tyzdne = new CelociselnyAtribut("Týždne", true, null, 1L, 10L);
		tyzdne.setKod("T");
		staz.pridajAtribut(tyzdne);
		SimpleDateFormat datum = new SimpleDateFormat("dd.MM.yyyy");
		DatumovyAtribut zaciatok = new DatumovyAtribut("Začiatok", true, null, datum.parse("01.01.2000"), datum.parse("31.12.2030"));
		zaciatok.setKod("D");
		staz.pridajAtribut(zaciatok);
		((FaktService) bean("faktService")).ulozTypFaktu(staz);

		// A is a prefix of AB. With A = 2 and AB = 5, the formula AB+A must give 7.0.
		TypFaktu kody = typ("F7 Kódy", "AB+A", false);
		for (String kod : new String[] { "A", "AB" }) {
			CelociselnyAtribut atribut = new CelociselnyAtribut(kod, true, null, null, null);
			atribut.setKod(kod);
			kody.pridajAtribut(atribut);
		}
		((FaktService) bean("faktService")).ulozTypFaktu(kody);

		PouzivatelService pouzivatelia = (PouzivatelService) bean("pouzivatelService");
		// Saves students 7001 and 7002 with logins f7stud7001 and f7stud7002 (also their
		// passwords) and level code BC.
		for (long id = 7001; id <= 7002; id++) {
			Pouzivatel student = new Pouzivatel("f7stud" + id, "Študent", "S" + id, null);
			student.setStudent(new Student());
			student.getStudent().setId(id);
			student.getStudent().setStupenStudia(((CiselnikDAO) bean("ciselnikDAO")).getHodnotaCiselnikaByKod(CiselnikDAO.STUPEN_STUDIA, "BC"));
			pouzivatelia.ulozPouzivatela(student, true, false);
		}
		Pouzivatel pedagog = new Pouzivatel("f7ped", "Peter", "Pedagógovič", null);
		pedagog.setPedagog(new Pedagog());
		// Saved with the pedagog role only.
		pouzivatelia.ulozPouzivatela(pedagog, false, true);
	}

	private static TypFaktu typ(String nazov, String vzorec, boolean nutnePotvrdit) {
		TypFaktu typ = new TypFaktu(nazov, vzorec, null);
		typ.setNutnePotvrdit(nutnePotvrdit);
		// Every type is editable, so the edit test can reopen its fact.
		typ.setEditovatelny(true);
		return typ;
	}

	/** Opens FaktEdit for a new fact of the type from SpravaFaktov. */
	private HtmlForm novyFakt(String typ, String nazov) throws Exception {
		// Opens SpravaFaktov straight from its page URL, picks the type in pridajFaktForm, and
		// continues in the faktForm that pridajFakt leads to.
		HtmlForm form = form(open("app?page=SpravaFaktov&service=page"), "pridajFaktForm");
		vyber(form, "typFaktu", typ);
		HtmlForm fakt = form((HtmlPage) form.getInputByName("pridajFakt").click(), "faktForm");
		fakt.getInputByName("nazov").setValue(nazov);
		return fakt;
	}

	@Test
	public void studentAddsFactSeesItsComputedResultEditsAndDeletesIt() throws Exception {
		signIn("f7stud7001", "f7stud7001");
		HtmlForm form = novyFakt("F7 Kurz", "Databázy");
		// integerField is the type's only integer attribute, H.
		form.getInputByName("integerField").setValue("3");
		vyber(form, "ciselnikField", "B");
		vyber(form, "klucoveslovo", "f7-java");
		form.getInputByName("vahaSlova").setValue("60");
		// The second keyword row added here has fields with the suffix _0.
		form = form(klik(form, "pridajKlucoveSlovo"), "faktForm");
		vyber(form, "klucoveslovo_0", "f7-sql");
		form.getInputByName("vahaSlova_0").setValue("30");
		HtmlPage page = klik(form, "ulozit");
		// 60 + 30 = 90, so the save is refused.
		assertTrue(page.asNormalizedText().contains("The keyword weights must add up to 100."));
		// the chosen codebook value and keyword survive the round trip
		form = form(page, "faktForm");
		assertEquals("B", form.getSelectByName("ciselnikField").getSelectedOptions().get(0).getText());
		// 60 + 40 = 100, so the save now passes.
		form.getInputByName("vahaSlova_0").setValue("40");
		page = klik(form, "ulozit");
		// 3 hours * 2 + grade B (1.5)
		assertEquals("My facts", title(page));
		// A type that needs no confirmation is stored as schválený at once.
		assertTrue(page.asNormalizedText().contains("Databázy\tF7 Kurz\t7.5\tschválený"));

		page = page.getAnchorByText("Databázy").click();
		assertEquals("Fact", title(page));
		assertTrue(page.asNormalizedText().contains("Hodiny *\t3"));
		assertTrue(page.asNormalizedText().contains("2.\tf7-sql\t40.0 %"));

		// edit: one keyword left with all the weight
		form = form((HtmlPage) page.getAnchorByText("Edit").click(), "faktForm");
		// Removing a keyword row leaves one row, which then has to carry 100.
		form = form(klik(form, "vymazKlucoveSlovo"), "faktForm");
		form.getInputByName("vahaSlova").setValue("100");
		form.getInputByName("integerField").setValue("4");
		page = klik(form, "ulozit");
		assertEquals("Fact", title(page));
		page = page.getAnchorByText("Back").click();
		// With H = 4, the result is recomputed on edit: 4*2 + 1.5 = 9.5.
		assertTrue(page.asNormalizedText().contains("Databázy\tF7 Kurz\t9.5\tschválený"));
		page = page.getAnchorByText("Delete").click();
		assertFalse(page.asNormalizedText().contains("Databázy"));
	}

	@Test
	public void factValuesOutsideTheAttributesBoundsAreRefused() throws Exception {
		signIn("f7stud7001", "f7stud7001");
		HtmlForm form = novyFakt("F7 Stáž", "Stáž");
		// 20 is above the maximum of 10, and 31.12.1999 is before the minimum date; both messages
		// show after one save.
		form.getInputByName("integerField").setValue("20");
		form.getInputByName("dateField").setValue("31.12.1999");
		form.getInputByName("vahaSlova").setValue("100");
		HtmlPage page = klik(form, "ulozit");
		assertTrue(page.asNormalizedText().contains("Týždne must not be larger than 10."));
		assertTrue(page.asNormalizedText().contains("Začiatok must be on or after 01.01.2000."));
		form = form(page, "faktForm");
		form.getInputByName("integerField").setValue("4");
		// 4 weeks is within bounds, but the date is now after the maximum.
		form.getInputByName("dateField").setValue("01.01.2031");
		page = klik(form, "ulozit");
		assertTrue(page.asNormalizedText().contains("Začiatok must be on or before 31.12.2030."));
		form = form(page, "faktForm");
		form.getInputByName("dateField").setValue("15.06.2010");
		page = klik(form, "ulozit");
		// The formula is just T, so 4 weeks gives 4.0.
		assertTrue(page.asNormalizedText().contains("Stáž\tF7 Stáž\t4.0\tschválený"));
	}

	@Test
	public void formulaTakesEachAttributeCodeAsAWholeWord() throws Exception {
		signIn("f7stud7001", "f7stud7001");
		HtmlForm form = novyFakt("F7 Kódy", "Kódy");
		// A = 2, AB = 5
		form.getInputByName("integerField").setValue("2");
		form.getInputByName("integerField_0").setValue("5");
		form.getInputByName("vahaSlova").setValue("100");
		// 5 + 2 = 7.0, which holds only if each code is substituted as a whole.
		assertTrue(klik(form, "ulozit").asNormalizedText().contains("Kódy\tF7 Kódy\t7.0\tschválený"));
	}

	/** Saves a new fact of the type "F7 Projekt" with one keyword, confirmed by f7ped. */
	private HtmlPage projekt(String nazov) throws Exception {
		HtmlForm form = novyFakt("F7 Projekt", nazov);
		form.getInputByName("stringField").setValue("popis " + nazov);
		form.getInputByName("vahaSlova").setValue("100");
		// The pedagog select shows the family name before the first name.
		vyber(form, "pedagog", "Pedagógovič Peter");
		return klik(form, "ulozit");
	}

	@Test
	public void factOfTypeThatNeedsConfirmationWaitsForTheChosenPedagog() throws Exception {
		signIn("f7stud7002", "f7stud7002");
		projekt("Web");
		// Web is saved first and rejected later; Mobil is approved.
		HtmlPage page = projekt("Mobil");
		assertTrue(page.asNormalizedText().contains("Mobil\tF7 Projekt\t1.0\tčaká na potvrdenie"));

		// Clearing cookies ends the student's session before the pedagog signs in.
		browser.getCookieManager().clearCookies();
		signIn("f7ped", "f7ped");
		page = open("app?page=FaktyNaPotvrdenie&service=page");
		// The confirmation list shows the student's full name, which is meno then priezvisko.
		assertTrue(page.asNormalizedText().contains("Mobil\tŠtudent S7002\tF7 Projekt\t1.0"));
		// The pedagog can open Web's detail, which shows its text attribute.
		assertTrue(page.getAnchorByText("Web").click().getWebResponse().getContentAsString().contains("popis Web"));
		page = ((HtmlAnchor) page.getFirstByXPath("//tr[td/a='Mobil']//a[.='Approve']")).click();
		page = ((HtmlAnchor) page.getFirstByXPath("//tr[td/a='Web']//a[.='Reject']")).click();
		// Once decided, neither fact is listed for confirmation any more.
		assertEquals(null, page.getFirstByXPath("//tr[td/a='Mobil' or td/a='Web']"));

		browser.getCookieManager().clearCookies();
		signIn("f7stud7002", "f7stud7002");
		page = open("app?page=SpravaFaktov&service=page");
		assertTrue(page.asNormalizedText().contains("Mobil\tF7 Projekt\t1.0\tschválený"));
		// The student sees the decisions as schválený and zamietnutý.
		assertTrue(page.asNormalizedText().contains("Web\tF7 Projekt\t1.0\tzamietnutý"));
	}

	@Test
	public void studentCannotOpenAnotherStudentsPrivateFact() throws Exception {
		signIn("f7stud7002", "f7stud7002");
		HtmlPage page = projekt("Tajný");
		String odkaz = page.getAnchorByText("Tajný").getHrefAttribute();
		// substring(1) drops the first character of the href before opening it. The owner gets the
		// Fact page from this URL.
		assertEquals("Fact", title(open(odkaz.substring(1))));

		browser.getCookieManager().clearCookies();
		signIn("f7stud7001", "f7stud7001");
		// Another student opening the same URL gets Access denied.
		assertEquals("Access denied", title(open(odkaz.substring(1))));
	}
}
