/*
 * Covers knowledge management, a student's own knowledge and the student search through the
 * browser. The first test to run stores the shared data: three keywords, an editable fact type
 * whose formula is always 10, three students with facts, a pedagogue and a configurator. Tests
 * then create knowledge on the SpravaZnalosti form, search on VyhladanieStudentov by knowledge or
 * by fact name, and read ZobrazZnalosti as a student. The server and database live for the whole
 * run, so data from one test stays visible to the next.
 */
package sk.elrenor.znalec.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlOption;
import org.htmlunit.html.HtmlPage;
import org.junit.Before;
import org.junit.Test;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.model.TextovyAtribut;
import sk.elrenor.znalec.model.TypFaktu;
import sk.elrenor.znalec.model.VahaSlovoFakt;
import sk.elrenor.znalec.model.VahaSlovoZnalost;
import sk.elrenor.znalec.model.Znalost;
import sk.elrenor.znalec.services.FaktService;
import sk.elrenor.znalec.services.KlucoveSlovoService;
import sk.elrenor.znalec.services.PouzivatelService;
import sk.elrenor.znalec.services.ZnalostService;

/**
 * Jobs 7, 10 and 11: knowledge, a student's knowledge and the search. Users, keywords, the fact
 * type and the facts (each scored 10) are saved through the services.
 */
public class ZnalostiTest extends WebTestCase {

	/**
	 * Static because JUnit makes a new instance for each test; the flag keeps the setup to one run
	 * per JVM while the database keeps the rows.
	 */
	private static boolean pripravene;
	/**
	 * Kept so a test can weight knowledge with this keyword through the service, without the form.
	 */
	private static KlucoveSlovo web;

	@Before
	public void pripravData() throws Exception {
		if (pripravene) {
			return;
		}
		pripravene = true;
		KlucoveSlovoService slova = (KlucoveSlovoService) bean("klucoveSlovoService");
		KlucoveSlovo java = new KlucoveSlovo("z8-java"), sql = new KlucoveSlovo("z8-sql");
		web = new KlucoveSlovo("z8-web");
		slova.ulozKlucoveSlovo(java);
		slova.ulozKlucoveSlovo(sql);
		slova.ulozKlucoveSlovo(web);
		// Formula "10" gives every fact of this type a score of 10, which the search sums in the
		// test below rely on.
		TypFaktu kurz = new TypFaktu("Z8 Kurz", "10", null);
		kurz.setEditovatelny(true);
		TextovyAtribut popis = new TextovyAtribut("Popis", null);
		popis.setKod("P");
		kurz.pridajAtribut(popis);
		FaktService fakty = (FaktService) bean("faktService");
		fakty.ulozTypFaktu(kurz);

		PouzivatelService pouzivatelia = (PouzivatelService) bean("pouzivatelService");
		Student[] studenti = new Student[3];
		for (int i = 0; i < 3; i++) {
			Pouzivatel p = new Pouzivatel("z8stud" + i, "Študent", "Z" + i, null);
			p.setStudent(studenti[i] = new Student());
			// Ids 8000 to 8002, matching the logins z8stud0 to z8stud2.
			studenti[i].setId(8000L + i);
			// Takes the first value of the study-level code list.
			studenti[i].setStupenStudia(((CiselnikDAO) bean("ciselnikDAO")).getCiselnikByKod("STUPEN_STUDIA").getHodnotyCiselnika().get(0));
			pouzivatelia.ulozPouzivatela(p, true, false);
		}
		Pouzivatel pedagog = new Pouzivatel("z8ped", "Peter", "Z8", null);
		pedagog.setPedagog(new Pedagog());
		pouzivatelia.ulozPouzivatela(pedagog, false, true);
		Pouzivatel konfigurator = new Pouzivatel("z8konf", "Karol", "Z8", null);
		konfigurator.setKonfigurator(true);
		pouzivatelia.ulozPouzivatela(konfigurator, false, false);

		// Z0: java and sql in one fact, sql in another; Z1: java; Z2: web
		fakty.ulozFaktStudenta(fakt(kurz, "Z8 Databázy", java, 50d, sql, 50d), studenti[0]);
		fakty.ulozFaktStudenta(fakt(kurz, "Z8 SQL", sql, 100d), studenti[0]);
		fakty.ulozFaktStudenta(fakt(kurz, "Z8 Databázy", java, 100d), studenti[1]);
		fakty.ulozFaktStudenta(fakt(kurz, "Z8 Web", web, 100d), studenti[2]);
	}

	/**
	 * Reads vahy as keyword, weight pairs; an odd count throws ArrayIndexOutOfBoundsException and
	 * a wrong type throws ClassCastException.
	 */
	private static Fakt fakt(TypFaktu typ, String nazov, Object... vahy) {
		Fakt fakt = new Fakt(typ);
		fakt.setNazov(nazov);
		for (int i = 0; i < vahy.length; i += 2) {
			fakt.pridajVahuSlova(new VahaSlovoFakt(fakt, (KlucoveSlovo) vahy[i], (Double) vahy[i + 1]));
		}
		return fakt;
	}

	/** Saves knowledge from SpravaZnalosti with the keyword rows (name, weight). */
	private HtmlPage novaZnalost(String nazov, String... vahy) throws Exception {
		// Starts from the Add link of the management page, which opens the empty knowledge form.
		HtmlForm form = form((HtmlPage) open("app?page=SpravaZnalosti&service=page").getAnchorByText("Add").click(), "znalostForm");
		form.getInputByName("nazov").setValue(nazov);
		for (int i = 0; i < vahy.length; i += 2) {
			// The first keyword row has no suffix and later rows count from 0: i = 2 gives "_0", i
			// = 4 gives "_1".
			String pripona = i == 0 ? "" : "_" + (i / 2 - 1);
			if (i > 0) {
				// Adding a row submits the form and renders a new page, so the form is read again
				// from that page.
				form = form(klik(form, "pridajKlucoveSlovo"), "znalostForm");
			}
			vyber(form, "klucoveslovo" + pripona, vahy[i]);
			form.getInputByName("vahaSlova" + pripona).setValue(vahy[i + 1]);
		}
		return klik(form, "ulozit");
	}

	@Test
	public void knowledgeWithWeightsOfHundredIsSearchedSummingEachStudentOnce() throws Exception {
		signIn("z8konf", "z8konf");
		HtmlPage page = novaZnalost("Z8 Programátor", "z8-java", "60", "z8-sql", "30");
		// 60 + 30 = 90 is refused and the form comes back.
		assertTrue(page.asNormalizedText().contains("The keyword weights must add up to 100."));
		// Row "_0" is the second keyword, sql; 60 + 40 = 100 is then accepted.
		form(page, "znalostForm").getInputByName("vahaSlova_0").setValue("40");
		page = klik(form(page, "znalostForm"), "ulozit");
		assertEquals("Knowledge", title(page));
		assertTrue(page.asNormalizedText().contains("Z8 Programátor\tEdit | Delete"));

		browser.getCookieManager().clearCookies();
		signIn("z8ped", "z8ped");
		HtmlForm form = form(open("app?page=VyhladanieStudentov&service=page"), "form");
		vyber(form, "znalostSelection", "Z8 Programátor");
		// Z2 has only a web fact, so it has no score and is not listed.
		page = klik(form, "vyhladatPodlaZnalosti");
		// Z0: .6*.5*10 + .4*.5*10 + .4*10, Z1: .6*10
		assertTrue(page.asNormalizedText().contains("Student\tScore\nŠtudent Z0\t9\nŠtudent Z1\t6\nBack"));
		assertEquals("Search students", title((HtmlPage) page.getAnchorByText("Back").click()));

		browser.getCookieManager().clearCookies();
		signIn("z8stud0", "z8stud0");
		String text = open("app?page=ZobrazZnalosti&service=page").asNormalizedText();
		// Splitting on the name gives one piece more than its count, so this checks it appears
		// exactly once.
		assertEquals(1, text.split("Z8 Programátor").length - 1);
		// The student sees the weights as they were entered, not the computed score.
		assertTrue(text.contains("z8-java\t60.0\nz8-sql\t40.0"));
	}

	@Test
	public void pedagogOpensAFoundStudentsProfileButNotHisPassword() throws Exception {
		Znalost znalost = new Znalost("Z8 Webový");
		znalost.pridajVahuSlova(new VahaSlovoZnalost(znalost, web, 100d));
		((ZnalostService) bean("znalostService")).ulozZnalost(znalost, null);
		signIn("z8ped", "z8ped");
		// The href of the pedagogue's own change-password link is kept for the last check.
		String zmenaHesla = ((HtmlPage) open("app?page=Home&service=page").getHtmlElementById("profilDetail").click())
				.getHtmlElementById("zmenitHeslo").getAttribute("href");

		HtmlForm form = form(open("app?page=VyhladanieStudentov&service=page"), "form");
		vyber(form, "znalostSelection", "Z8 Webový");
		// The found student's name links to that student's profile.
		HtmlPage page = klik(form, "vyhladatPodlaZnalosti").getAnchorByText("Študent Z2").click();
		assertTrue(page.asNormalizedText().contains("Login\tz8stud2"));
		// his own profile's change-password link, followed from another tab
		assertEquals("Access denied", title(open(zmenaHesla.substring(1))));
	}

	@Test
	public void pedagogsOwnKnowledgeAndSearchByFactName() throws Exception {
		signIn("z8ped", "z8ped");
		HtmlPage page = novaZnalost("Z8 Webár", "z8-web", "100");
		assertTrue(page.asNormalizedText().contains("Z8 Webár\tEdit | Delete"));
		// The pedagogue's list does not show knowledge created by the configurator.
		assertFalse(page.asNormalizedText().contains("Z8 Programátor"));

		// Choosing a fact type fills the fact select by script, so JavaScript is on for this
		// search.
		browser.getOptions().setJavaScriptEnabled(true);
		HtmlForm form = form(open("app?page=VyhladanieStudentov&service=page"), "form");
		vyber(form, "typFaktuSelection", "Z8 Kurz");
		browser.waitForBackgroundJavaScript(5000);
		// The script may have replaced the page, so the form is read again from the current
		// window.
		form = form((HtmlPage) browser.getCurrentWindow().getEnclosedPage(), "form");
		vyber(form, "faktSelection", "Z8 Databázy");
		page = klik(form, "vyhladatPodlaFaktu");
		// Z0 and Z1 both have a fact named "Z8 Databázy", and Z2 does not.
		assertTrue(page.asNormalizedText().contains("Z0\tŠtudent\nZ1\tŠtudent"));
		assertFalse(page.asNormalizedText().contains("Z2"));
		browser.getOptions().setJavaScriptEnabled(false);

		browser.getCookieManager().clearCookies();
		signIn("z8stud2", "z8stud2");
		String text = open("app?page=ZobrazZnalosti&service=page").asNormalizedText();
		assertTrue(text.contains("Z8 Webár") && !text.contains("Z8 Programátor"));

		browser.getCookieManager().clearCookies();
		signIn("z8ped", "z8ped");
		// The XPath finds the Delete link in the table row whose cell holds "Z8 Webár".
		page = ((HtmlAnchor) open("app?page=SpravaZnalosti&service=page").getFirstByXPath("//tr[td='Z8 Webár']//a[.='Delete']")).click();
		assertFalse(page.asNormalizedText().contains("Z8 Webár"));
	}

	@Test
	public void searchByFactWhileNoKnowledgeIsOffered() throws Exception {
		signIn("z8ped", "z8ped");
		browser.getOptions().setJavaScriptEnabled(true);
		HtmlForm form = form(open("app?page=VyhladanieStudentov&service=page"), "form");
		// the knowledge select as rendered with no knowledge: no option, so nothing is submitted for it
		for (HtmlOption option : form.getSelectByName("znalostSelection").getOptions()) {
			option.remove();
		}
		vyber(form, "typFaktuSelection", "Z8 Kurz");
		// Gives the script up to 5 seconds to fill the fact select before an option is chosen.
		browser.waitForBackgroundJavaScript(5000);
		vyber(form, "faktSelection", "Z8 Web");
		HtmlPage page = klik(form, "vyhladatPodlaFaktu");
		// The fact search gives its own result page, even with no knowledge submitted.
		assertEquals("Students with the fact", title(page));
		assertTrue(page.asNormalizedText().contains("Z2\tŠtudent"));
	}
}
