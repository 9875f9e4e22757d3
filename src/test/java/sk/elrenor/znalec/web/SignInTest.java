/*
 * Drives the login page and the page frame through a browser against the running application. It
 * checks that a wrong or empty password leaves the visitor on "Sign in" with a message, and that
 * the administrator gets in and can switch the frame to Slovak. It also checks that protected
 * pages send anonymous visitors to the login and role-less users to "Access denied". Each test
 * gets a fresh browser, but the server and its in-memory database stay up across tests.
 */
package sk.elrenor.znalec.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.htmlunit.html.HtmlPage;
import org.junit.Test;

import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.services.PouzivatelService;

/**
 * Job 1: sign-in and the frame.
 */
public class SignInTest extends WebTestCase {

	@Test
	public void wrongPasswordStaysOnLogin() throws Exception {
		HtmlPage page = signIn("admin", "nespravne");
		assertEquals("Sign in", title(page));
		assertTrue(page.asNormalizedText().contains("Sign-in failed: wrong user name or password."));
		// the refused bind's directory connection is closed (JLDAP reads each open one in a thread)
		long koniec = System.currentTimeMillis() + 5000;
		// The reader threads may still be ending when the page arrives, so the count is polled
		// every 100 ms for up to 5 seconds before the final check.
		while (ldapConnections() > 0 && System.currentTimeMillis() < koniec) {
			Thread.sleep(100);
		}
		assertEquals(0, ldapConnections());
	}

	/**
	 * Counts live threads whose stack trace names the JLDAP connection reader class, so each such
	 * reader thread counts once.
	 */
	private static long ldapConnections() {
		return Thread.getAllStackTraces().values().stream()
				.filter(stack -> Arrays.toString(stack).contains("com.novell.ldap.Connection$ReaderThread")).count();
	}

	@Test
	public void emptyPasswordIsRefusedByTheForm() throws Exception {
		HtmlPage page = signIn("admin", "");
		assertEquals("Sign in", title(page));
		assertTrue(page.asNormalizedText().contains("You must enter a value for Password."));
	}

	@Test
	public void administratorSignsInWithDatabaseAndLdapPassword() throws Exception {
		HtmlPage home = signIn("admin", "admin");
		assertEquals("Home", title(home));
		assertTrue(home.asNormalizedText().contains("Signed in: Admin Administrátor"));
		// the frame: own profile, user management, and the switch to Slovak
		assertTrue(home.getAnchors().stream().anyMatch(a -> a.getId().equals("spravaPouzivatelov")));
		HtmlPage slovak = home.getAnchorByText("SK").click();
		assertEquals("Domov", title(slovak));

		// Dropping the cookies ends the session, so the next sign-in starts as a new visitor.
		browser.getCookieManager().clearCookies();
		// The same login is accepted with a second password, which the test name attributes to the
		// LDAP directory.
		home = signIn("admin", "ldap-admin");
		assertEquals("Home", title(home));
		// switched to the same language as the visit before, it stays for the next page too
		home.getAnchorByText("SK").click();
		// A page opened after the click shows the language outlasts the click's own response.
		assertEquals("Domov", title(open("app?page=Home&service=page")));
	}

	@Test
	public void pagesSendVisitorsToLoginAndUsersWithoutRoleToAccessDenied() throws Exception {
		assertEquals("Sign in", title(open("app?page=SpravaKlucovychSlov&service=page")));

		// Stored straight through the service, with no role set on the object, and signed in below
		// with the login as password.
		Pouzivatel student = new Pouzivatel("bezroly", "Bez", "Roly", "bez.roly@university.example");
		((PouzivatelService) bean("pouzivatelService")).ulozPouzivatela(student, false, false);
		signIn("bezroly", "bezroly");
		assertEquals("Access denied", title(open("app?page=SpravaKlucovychSlov&service=page")));
	}
}
