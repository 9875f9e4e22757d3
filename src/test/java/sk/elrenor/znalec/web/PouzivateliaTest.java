/*
 * Tests user administration and the own profile through HtmlUnit, partly with JavaScript on.
 * Fixture users are saved straight through PouzivatelService. The click helpers wait for
 * background JavaScript and then return the page the current window holds, not the click's return
 * value. A row action is found by first narrowing the user table with the filter form, then
 * matching the row text and the exact link label. The tests cover adding roles, refusing
 * duplicates, sorting and filtering, protecting the signed-in administrator, a delete refused for
 * a confirming pedagog, password changes and the public-facts flag.
 */
package sk.elrenor.znalec.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.htmlunit.NicelyResynchronizingAjaxController;
import org.htmlunit.html.HtmlAnchor;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTableRow;
import org.junit.Test;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.dao.FaktDAO;
import sk.elrenor.znalec.dao.PouzivatelDAO;
import sk.elrenor.znalec.dao.TypFaktuDAO;
import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.Pedagog;
import sk.elrenor.znalec.model.Potvrdenie;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.model.TypFaktu;
import sk.elrenor.znalec.services.PouzivatelService;

/**
 * Jobs 2 and 3: users (SpravaPouzivatelov, PouzivatelDetail, PouzivatelEdit, ZmenaHesla) and the
 * own profile (ProfilDetail, ProfilEdit).
 */
public class PouzivateliaTest extends WebTestCase {

	/** The table's rows of users (the header row has no Delete link). */
	private static final String ROWS = "//table[@class='data']//tr[.//a[normalize-space()='Delete']]";

	private static PouzivatelService service() {
		return (PouzivatelService) bean("pouzivatelService");
	}

	/** A user saved through the service; with a student id also a student of level ING. */
	private static Pouzivatel user(String login, String priezvisko, Long idStudenta, boolean pedagog) {
		// Every fixture user has the first name Test and a null email.
		Pouzivatel pouzivatel = new Pouzivatel(login, "Test", priezvisko, null);
		if (idStudenta != null) {
			Student student = new Student();
			student.setId(idStudenta);
			student.setRokStudia(1);
			student.setNastup(new Date());
			// get(1) takes the second value in the codebook's order; the roles test expects its
			// code to be ING.
			student.setStupenStudia(((CiselnikDAO) bean("ciselnikDAO")).getCiselnikByKod("STUPEN_STUDIA").getHodnotyCiselnika().get(1));
			pouzivatel.setStudent(student);
		}
		if (pedagog) {
			pouzivatel.setPedagog(new Pedagog());
		}
		// The two booleans follow the roles set above: student when an id was given, and pedagog
		// as requested.
		service().ulozPouzivatela(pouzivatel, idStudenta != null, pedagog);
		return pouzivatel;
	}

	/** The role areas of PouzivatelEdit refresh through Tapestry's dojo, which needs JavaScript. */
	private void javaScript() {
		browser.getOptions().setJavaScriptEnabled(true);
		// This controller makes AJAX calls started from the page run synchronously, so the role
		// areas are refreshed before the click returns.
		browser.setAjaxController(new NicelyResynchronizingAjaxController());
	}

	private HtmlPage click(HtmlElement element) throws Exception {
		element.click();
		// Waits up to 5000 ms for background scripts. The current window's page is then the
		// result, whether the click navigated or changed the page in place.
		browser.waitForBackgroundJavaScript(5000);
		return (HtmlPage) browser.getCurrentWindow().getEnclosedPage();
	}

	private HtmlPage click(HtmlPage page, String id) throws Exception {
		return click(page.getHtmlElementById(id));
	}

	private HtmlPage users() throws Exception {
		return click(signIn("admin", "admin"), "spravaPouzivatelov");
	}

	/** The Users link of the frame on the page shown. */
	private HtmlPage users(HtmlPage page) throws Exception {
		return click(page, "spravaPouzivatelov");
	}

	/** Clicks the link in the row of the user with this family name, the table narrowed to him. */
	private HtmlPage inRow(HtmlPage page, String rowText, String link) throws Exception {
		HtmlForm form = form(page, "filterForm");
		// The filter test shows that this operator option, together with a family name, narrows
		// the table to that user.
		form.getSelectByName("operator_0").setSelectedAttribute("1", true);
		form.getInputByName("stringField_0").setValue(rowText);
		page = click(page, "filter");
		for (HtmlTableRow row : page.<HtmlTableRow>getByXPath(ROWS)) {
			if (row.asNormalizedText().contains(rowText)) {
				for (HtmlAnchor anchor : row.<HtmlAnchor>getByXPath(".//a")) {
					// Within a matching row, the link text must equal link exactly.
					if (anchor.asNormalizedText().equals(link)) {
						return click(anchor);
					}
				}
			}
		}
		throw new AssertionError("no " + link + " for " + rowText);
	}

	private static List<String> familyNames(HtmlPage page) {
		List<String> names = new ArrayList<String>();
		for (HtmlTableRow row : page.<HtmlTableRow>getByXPath(ROWS)) {
			// The first cell holds the family name.
			names.add(row.getCell(0).asNormalizedText());
		}
		return names;
	}

	private HtmlPage newUser(HtmlPage users, String login, String priezvisko) throws Exception {
		HtmlPage page = click(users, "pridajPouzivatela");
		form(page, "pouzivatelForm").getInputByName("login").setValue(login);
		form(page, "pouzivatelForm").getInputByName("priezvisko").setValue(priezvisko);
		return page;
	}

	private HtmlPage student(HtmlPage page, String id) throws Exception {
		// Ticking studentCheckbox refreshes the form with the student fields, so the form is
		// looked up again on the returned page.
		page = click(form(page, "pouzivatelForm").getInputByName("studentCheckbox"));
		HtmlForm form = form(page, "pouzivatelForm");
		form.getInputByName("studentId").setValue(id);
		form.getInputByName("rokStudia").setValue("2");
		form.getInputByName("nastup").setValue("01.09.2022");
		return page;
	}

	private HtmlPage changePassword(HtmlPage page, String old, String heslo, String znova) throws Exception {
		HtmlForm form = form(page, "zmenaHeslaForm");
		// old is null when the administrator sets another user's password, as in the roles test;
		// the own profile needs the old one.
		if (old != null) {
			form.getInputByName("povodneHeslo").setValue(old);
		}
		form.getInputByName("noveHeslo").setValue(heslo);
		form.getInputByName("noveHesloPotvrdit").setValue(znova);
		return click(form.getInputByName("Submit"));
	}

	@Test
	public void administratorAddsStudentWithGeneratedIdAndPedagog() throws Exception {
		javaScript();
		HtmlPage page = student(newUser(users(), "t5student", "Študentová"), "");
		// The id was left empty so that generateRandomID fills it in.
		page = click(page, "generateRandomID");
		String id = form(page, "pouzivatelForm").getInputByName("studentId").getValue();
		// The generated id must be a positive decimal number without a leading zero.
		assertTrue(id, id.matches("[1-9][0-9]*"));
		// The detail later shows inžinierske for this choice.
		form(page, "pouzivatelForm").getSelectByName("stupenStudia").setSelectedAttribute("1", true);
		page = click(page, "ulozit");
		assertEquals("Users", title(page));

		page = click(form(newUser(page, "t5pedagog", "Pedagógová"), "pouzivatelForm").getInputByName("pedagogCheckbox"));
		form(page, "pouzivatelForm").getInputByName("pracovisko").setValue("UAI");
		page = click(page, "ulozit");
		assertTrue(inRow(page, "Pedagógová", "Show").asNormalizedText().contains("Department\tUAI"));
		// users(page) follows the Users link on the shown page instead of signing in again.
		String detail = inRow(users(page), "Študentová", "Show").asNormalizedText();
		assertTrue(detail, detail.contains(id) && detail.contains("inžinierske") && detail.contains("01.09.2022"));
	}

	@Test
	public void duplicateLoginAndStudentIdAreRefused() throws Exception {
		javaScript();
		user("t5dup", "Duplicitný", 915001L, false);
		user("t5bezroly", "Bezrolový", null, false);
		// t5dup already exists from the fixture, so saving a new user with that login is refused.
		HtmlPage page = click(newUser(users(), "t5dup", "Iný"), "ulozit");
		assertTrue(page.asNormalizedText().contains("A user with this login already exists."));

		// a user with no student yet becomes one
		page = click(student(inRow(users(page), "Bezrolový", "Edit"), "915001"), "ulozit");
		// 915001 already belongs to t5dup's student.
		assertTrue(page.asNormalizedText().contains("A student with this ID already exists."));
		form(page, "pouzivatelForm").getInputByName("studentId").setValue("915002");
		// A free id is saved and leads back to Users.
		assertEquals("Users", title(click(page, "ulozit")));
	}

	@Test
	public void filterNarrowsTheTableAndSortingAscends() throws Exception {
		user("t5filter", "Zúžený", null, false);
		HtmlPage page = click(users().getAnchorByText("Family name"));
		List<String> names = familyNames(page);
		List<String> sorted = new ArrayList<String>(names);
		// sort(null) uses String's natural order, so the table sorted by Family name must already
		// be in that order.
		sorted.sort(null);
		assertEquals(sorted, names);

		HtmlForm form = form(page, "filterForm");
		form.getSelectByName("operator_0").setSelectedAttribute("1", true);
		form.getInputByName("stringField_0").setValue("Zúžený");
		assertEquals(List.of("Zúžený"), familyNames(click(page, "filter")));
	}

	@Test
	public void administratorCannotDeleteHimselfNorDropHisAdministratorFlag() throws Exception {
		user("t5zmazat", "Zmazateľný", 915003L, true);
		HtmlPage page = inRow(users(), "Administrátor", "Delete");
		// The administrator is still listed after trying to delete himself.
		assertTrue(familyNames(page).contains("Administrátor"));
		page = inRow(page, "Administrátor", "Edit");
		((HtmlCheckBoxInput) form(page, "pouzivatelForm").getInputByName("administrator")).setChecked(false);
		page = click(page, "ulozit");
		// The administrator box was cleared and saved, yet the stored flag is still set.
		assertTrue(((PouzivatelDAO) bean("pouzivatelDAO")).getAutentifikovanyPouzivatel("admin").isAdministrator());

		inRow(page, "Zmazateľný", "Delete");
		// Deleting another user frees his login.
		assertTrue(service().jeLoginVolny("t5zmazat"));
	}

	@Test
	public void pedagogWhoConfirmsAFactIsNotDeletedHalfWay() throws Exception {
		Pouzivatel pedagog = user("t5potvrdzuje", "Potvrdzujúci", null, true);
		TypFaktu typ = ((TypFaktuDAO) bean("typFaktuDAO")).save(new TypFaktu("t5typ-potvrdenie", "1", new HashSet<Fakt>()));
		Fakt fakt = new Fakt(typ);
		fakt.setNazov("t5potvrdzovany");
		fakt.setStudent(user("t5potvrdzovany", "Potvrdzovaný", 915006L, false).getStudent());
		// The fact names this pedagog as the one who confirms it.
		fakt.setPotvrdzujuciPedagog(pedagog.getPedagog());
		((FaktDAO) bean("faktDAO")).save(fakt);

		// the database refuses the delete of his Pedagog, and the user stays too
		browser.getOptions().setThrowExceptionOnFailingStatusCode(false);
		inRow(users(), "Potvrdzujúci", "Delete");
		// The login is still taken, so the user was not deleted either.
		assertFalse(service().jeLoginVolny("t5potvrdzuje"));
	}

	@Test
	public void editingThroughDetailAndPasswordKeepsRolesAndLevelOfStudy() throws Exception {
		Pouzivatel pouzivatel = user("t5role", "Rolový", 915004L, true);
		HtmlPage page = click(inRow(users(), "Rolový", "Show"), "edit");
		// Goes from detail to edit to the password page; the administrator gives no old password
		// and lands back on Edit user.
		page = changePassword(click(page, "zmenitHeslo"), null, "odadmina", "odadmina");
		assertEquals("Edit user", title(page));
		click(page, "ulozit");

		Pouzivatel ulozeny = service().getPouzivatel(pouzivatel.getPK());
		// Editing through the detail and password pages must not reset the level set in user() nor
		// drop the pedagog role.
		assertEquals("ING", ulozeny.getStudent().getStupenStudia().getKod());
		assertNotNull(ulozeny.getPedagog());
		browser.getCookieManager().clearCookies();
		// The new password signs the user in.
		assertEquals("Home", title(signIn("t5role", "odadmina")));
	}

	@Test
	public void newUserSignsInWithHisLoginAndChangesHisPassword() throws Exception {
		user("t5heslo", "Heslový", null, false);
		// A new user's first password is his login.
		HtmlPage page = click(click(signIn("t5heslo", "t5heslo"), "profilDetail"), "zmenitHeslo");
		page = changePassword(page, "zle", "nove5", "nove5");
		assertTrue(page.asNormalizedText().contains("The old password is not correct."));
		page = changePassword(page, "t5heslo", "nove5", "ine");
		assertTrue(page.asNormalizedText().contains("The new passwords do not match."));
		assertEquals("Profile", title(changePassword(page, "t5heslo", "nove5", "nove5")));

		browser.getCookieManager().clearCookies();
		// The old password now fails and leaves the browser on Sign in.
		assertEquals("Sign in", title(signIn("t5heslo", "t5heslo")));
		assertEquals("Home", title(signIn("t5heslo", "nove5")));
	}

	@Test
	public void ownProfileShowsHisFactsAndStoresThePublicFactsFlag() throws Exception {
		Pouzivatel pouzivatel = user("t5profil", "Profilový", 915005L, false);
		TypFaktu typ = ((TypFaktuDAO) bean("typFaktuDAO")).save(new TypFaktu("t5typ", "1", new HashSet<Fakt>()));
		Fakt fakt = new Fakt(typ);
		fakt.setNazov("t5fakt");
		fakt.setStudent(pouzivatel.getStudent());
		// The fact is approved, but the student's public-facts flag is still off.
		fakt.setPotvrdenie(Potvrdenie.SCHVALENY);
		((FaktDAO) bean("faktDAO")).save(fakt);

		// his own facts show although they are not public
		HtmlPage page = click(signIn("t5profil", "t5profil"), "profilDetail");
		assertTrue(page.asNormalizedText().contains("t5fakt"));
		page = click(page, "edit");
		((HtmlCheckBoxInput) form(page, "profilForm").getInputByName("verejneFakty")).setChecked(true);
		page = click(form(page, "profilForm").getInputByName("Submit"));
		assertTrue(page.asNormalizedText().contains("t5fakt"));
		// The flag is read back from storage through the service, not from the page.
		assertTrue(service().getPouzivatel(pouzivatel.getPK()).getStudent().isVerejneFakty());
	}
}
