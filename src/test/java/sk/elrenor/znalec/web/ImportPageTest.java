package sk.elrenor.znalec.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.htmlunit.html.DomNode;
import org.htmlunit.html.HtmlPage;
import org.junit.Test;

/**
 * Job 12: AIS import on the Import page. The importer prints the rows it reads to System.out;
 * the test holds its thread in that print, so the page can be seen while the import runs.
 */
public class ImportPageTest extends WebTestCase {

	private static final String RIADOK = "[1001, PRPR, Procedurálne programovanie, INFO-BC, 6, C, algoritmy]";

	/** Standard output that holds the rows' print until {@link #pusti} is counted down. */
	private static class Vystup extends PrintStream {
		final CountDownLatch vnutri = new CountDownLatch(1);
		final CountDownLatch pusti = new CountDownLatch(1);
		final ByteArrayOutputStream text;

		Vystup(ByteArrayOutputStream text) {
			super(text, true);
			this.text = text;
		}

		@Override
		public void println(String riadok) {
			if (riadok.contains(RIADOK)) {
				vnutri.countDown();
				try {
					pusti.await(20, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					throw new IllegalStateException(e);
				}
			}
			super.println(riadok);
		}

		int vypisy() {
			return text.toString().split(java.util.regex.Pattern.quote(RIADOK), -1).length - 1;
		}
	}

	@Test
	public void administratorStartsImportSeesItRunAndEndAndStopsASecondOne() throws Exception {
		PrintStream povodny = System.out;
		try {
			HtmlPage page = signIn("admin", "admin").getAnchorByText("AIS import").click();
			assertEquals("The import is ready to start.", stav(page));
			assertNull(page.getElementById("zastavit"));

			// a whole run: the importer reads the stand-in's rows twice
			Vystup vystup = spusti(page);
			page = klikni(page, "obnovit");
			assertEquals("The import is running.", stav(page));
			assertNull(page.getElementById("spustit"));
			vystup.pusti.countDown();
			page = dokoncene(page);
			assertEquals(2, vystup.vypisy());

			// a second run, stopped while it reads: it ends after the read in progress
			vystup = spusti(page);
			page = klikni(klikni(page, "obnovit"), "zastavit");
			vystup.pusti.countDown();
			page = dokoncene(page);
			assertEquals(1, vystup.vypisy());
		} finally {
			System.setOut(povodny);
		}
	}

	/** Starts the import on the page and waits until its thread prints the rows it read. */
	private Vystup spusti(HtmlPage page) throws Exception {
		Vystup vystup = new Vystup(new ByteArrayOutputStream());
		System.setOut(vystup);
		klikni(page, "spustit");
		assertTrue(vystup.vnutri.await(20, TimeUnit.SECONDS));
		return vystup;
	}

	/** Refreshes the page until the import has ended. */
	private HtmlPage dokoncene(HtmlPage page) throws Exception {
		for (int i = 0; i < 100 && !stav(page).equals("The import has ended."); i++) {
			Thread.sleep(100);
			page = klikni(page, "obnovit");
		}
		assertEquals("The import has ended.", stav(page));
		assertTrue(page.getElementById("spustit") != null && page.getElementById("zastavit") == null);
		return page;
	}

	private static HtmlPage klikni(HtmlPage page, String tlacidlo) throws Exception {
		return form(page, "importForm").getInputByName(tlacidlo).click();
	}

	/** The message of the Import page. */
	private static String stav(HtmlPage page) {
		return page.<DomNode>getFirstByXPath("//div[@class='content']/p").getTextContent().trim();
	}
}
