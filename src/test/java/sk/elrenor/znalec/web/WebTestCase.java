package sk.elrenor.znalec.web;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.htmlunit.BrowserVersion;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlSubmitInput;
import org.junit.After;
import org.junit.Before;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

import stubs.ldap.LdapStandIn;

/**
 * Starts the web application once per test run, as mvn jetty:run does: on an in-memory database,
 * with the LDAP stand-in. Each test gets a new browser (HtmlUnit, JavaScript off).
 */
public abstract class WebTestCase {

	private static Server server;
	private static String baseUrl;

	protected WebClient browser;

	@Before
	public void openBrowser() throws Exception {
		start();
		browser = new WebClient(BrowserVersion.FIREFOX);
		browser.getOptions().setJavaScriptEnabled(false);
		browser.getOptions().setCssEnabled(false);
	}

	@After
	public void closeBrowser() {
		browser.close();
	}

	private static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		System.setProperty("znalec.db.url", "jdbc:h2:mem:znalec;DB_CLOSE_DELAY=-1");
		LdapStandIn.start(LdapStandIn.DIRECTORY_LDIF, "src/test/resources/ldap/test-users.ldif");
		server = new Server(0);
		WebAppContext webApp = new WebAppContext("src/main/webapp", "/");
		webApp.setParentLoaderPriority(true);
		server.setHandler(webApp);
		server.start();
		baseUrl = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/";
	}

	/** A bean of the running program's Spring context. */
	protected static Object bean(String name) {
		WebAppContext webApp = (WebAppContext) server.getHandler();
		ApplicationContext context = WebApplicationContextUtils.getRequiredWebApplicationContext(webApp.getServletContext());
		return context.getBean(name);
	}

	protected HtmlPage open(String path) throws Exception {
		return browser.getPage(baseUrl + path);
	}

	/** Signs in on the Login page and returns the page that follows. */
	protected HtmlPage signIn(String login, String password) throws Exception {
		HtmlForm form = form(open("app"), "loginForm");
		form.getInputByName("username").setValue(login);
		form.getInputByName("password").setValue(password);
		return form.getInputByName("Submit").click();
	}

	protected static HtmlForm form(HtmlPage page, String id) {
		return (HtmlForm) page.getElementById(id);
	}

	/** Clicks the form's submit button of that name. */
	protected static HtmlPage klik(HtmlForm form, String name) throws Exception {
		return ((HtmlSubmitInput) form.getInputByName(name)).click();
	}

	/** Chooses the option with that text in the form's select of that name. */
	protected static void vyber(HtmlForm form, String name, String text) {
		HtmlSelect select = form.getSelectByName(name);
		select.setSelectedAttribute(select.getOptionByText(text), true);
	}

	protected static String title(HtmlPage page) {
		return page.getTitleText();
	}
}
