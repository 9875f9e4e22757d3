/*
 * Stores a student with one graded course fact, two keywords and a global knowledge entry through
 * the Spring services. It then calls the SOAP service over HTTP and checks the XML answers. call
 * wraps a body in a SOAP envelope, posts it and parses the reply namespace-aware. texts gathers
 * non-empty element texts by local name at any depth, so every list asserted below depends on
 * document order.
 */
package sk.elrenor.znalec.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.htmlunit.HttpMethod;
import org.htmlunit.WebRequest;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import sk.elrenor.znalec.dao.CiselnikDAO;
import sk.elrenor.znalec.model.CelociselnyAtribut;
import sk.elrenor.znalec.model.CiselnikovyAtribut;
import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.model.TypFaktu;
import sk.elrenor.znalec.model.VahaSlovoFakt;
import sk.elrenor.znalec.model.VahaSlovoZnalost;
import sk.elrenor.znalec.model.Znalost;
import sk.elrenor.znalec.services.FaktService;
import sk.elrenor.znalec.services.KlucoveSlovoService;
import sk.elrenor.znalec.services.PouzivatelService;
import sk.elrenor.znalec.services.ZnalostService;

/**
 * Job 13: the web service ZnalecWebServiceImpl, called over SOAP at /services/ZnalecWebService.
 */
public class ZnalecWebServiceTest extends WebTestCase {

	@Test
	public void answersStudentsFactsKeywordsAndGlobalKnowledge() throws Exception {
		FaktService faktService = (FaktService) bean("faktService");
		CiselnikDAO ciselnikDAO = (CiselnikDAO) bean("ciselnikDAO");
		Pouzivatel pouzivatel = new Pouzivatel("wsstudent", "Web", "Služba", "ws@university.example");
		Student student = new Student();
		// This id is sent as arg0 of getFaktyStudenta below, so the two must match.
		student.setId(9100013L);
		student.setStupenStudia(ciselnikDAO.getHodnotaCiselnikaByKod(CiselnikDAO.STUPEN_STUDIA, "BC"));
		pouzivatel.setStudent(student);
		((PouzivatelService) bean("pouzivatelService")).ulozPouzivatela(pouzivatel, true, false);
		KlucoveSlovo soap = new KlucoveSlovo("SOAP"), wsdl = new KlucoveSlovo("WSDL");
		((KlucoveSlovoService) bean("klucoveSlovoService")).ulozKlucoveSlovo(soap);
		((KlucoveSlovoService) bean("klucoveSlovoService")).ulozKlucoveSlovo(wsdl);

		// The formula names the attribute codes set just below; the result 9.0 asserted later
		// comes from it with 6 credits and grade B.
		TypFaktu typ = new TypFaktu("WS predmet", "KREDITY*ZNAMKA", null);
		typ.pridajAtribut(new CelociselnyAtribut("Kredity", true, typ));
		// Index 0 is the only attribute added so far, so this sets the credits code; index 1 below
		// is the grade.
		typ.getAtributy().get(0).setKod("KREDITY");
		typ.pridajAtribut(new CiselnikovyAtribut(ciselnikDAO.getCiselnikByKod(CiselnikDAO.PREDMET_ZNAMKA), "Známka", typ));
		typ.getAtributy().get(1).setKod("ZNAMKA");
		faktService.ulozTypFaktu(typ);
		// The fact's values are addressed at the same positions: 0 for credits, 1 for the grade.
		Fakt fakt = faktService.inicializujTypFaktu(typ).vytvorInstanciu();
		fakt.setNazov("Webové služby");
		fakt.getHodnoty().get(0).setHodnota(6L);
		fakt.getHodnoty().get(1).setHodnota(ciselnikDAO.getHodnotaCiselnikaByKod(CiselnikDAO.PREDMET_ZNAMKA, "B"));
		// Any weights the new instance carries are cleared, so only SOAP 70 and WSDL 30 appear in
		// the answer.
		fakt.getVahySlov().clear();
		fakt.pridajVahuSlova(new VahaSlovoFakt(fakt, soap, 70d));
		fakt.pridajVahuSlova(new VahaSlovoFakt(fakt, wsdl, 30d));
		faktService.ulozFaktStudenta(fakt, student);

		Znalost znalost = new Znalost("Integrácia systémov");
		znalost.pridajVahuSlova(new VahaSlovoZnalost(znalost, wsdl, 100d));
		((ZnalostService) bean("znalostService")).ulozZnalost(znalost, null);

		// The service path is resolved against the application's URL, so it follows the server's
		// randomly chosen port.
		URL url = new URL(open("app").getUrl(), "services/ZnalecWebService");
		assertTrue(browser.getPage(url + "?wsdl").getWebResponse().getContentAsString().contains("getGlobalneZnalosti"));

		Element fakty = call(url, "<ws:getFaktyStudenta><arg0>9100013</arg0></ws:getFaktyStudenta>");
		assertEquals(List.of("WS predmet"), texts(fakty, "typFaktu"));
		assertEquals(List.of("9.0"), texts(fakty, "vysledok"));
		// nazov matches at every depth, giving the fact's name and then its keyword names in
		// weight order.
		assertEquals(List.of("Webové služby", "SOAP", "WSDL"), texts(fakty, "nazov"));
		assertEquals(List.of("KREDITY", "ZNAMKA"), texts(fakty, "typAtributuKod"));
		assertEquals(List.of("6"), texts(fakty, "hodnotaCelociselna"));
		assertEquals(List.of("PREDMET_ZNAMKA"), texts(fakty, "kodCiselnika"));
		assertEquals(List.of("B"), texts(fakty, "kodHodnoty"));
		assertEquals(List.of("70.0", "30.0"), texts(fakty, "percento"));

		// containsAll, since other tests running against the same database may add keywords of
		// their own.
		assertTrue(texts(call(url, "<ws:getKlucoveSlova/>"), "nazov").containsAll(List.of("SOAP", "WSDL")));

		// The global list may hold knowledge from other tests, so the entry is picked out by its
		// name.
		NodeList znalosti = call(url, "<ws:getGlobalneZnalosti/>").getElementsByTagNameNS("*", "ZnalostWS");
		List<String> najdena = new ArrayList<String>();
		for (int i = 0; i < znalosti.getLength(); i++) {
			// Within one ZnalostWS the knowledge's own name is the first nazov, followed by its
			// keyword names.
			if (texts((Element) znalosti.item(i), "nazov").get(0).equals("Integrácia systémov")) {
				najdena = texts((Element) znalosti.item(i), "percento");
				// texts returns a new ArrayList, so appending works; the result is weight first,
				// then both names: [100.0, name, WSDL].
				najdena.addAll(texts((Element) znalosti.item(i), "nazov"));
			}
		}
		assertEquals(List.of("100.0", "Integrácia systémov", "WSDL"), najdena);
	}

	/** Posts a SOAP envelope with the given body and returns the answer's envelope. */
	private Element call(URL url, String body) throws Exception {
		WebRequest request = new WebRequest(url, HttpMethod.POST);
		// SOAP 1.1 is posted as text/xml.
		request.setAdditionalHeader("Content-Type", "text/xml; charset=UTF-8");
		request.setRequestBody("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:ws=\"http://webservices.znalec.elrenor.sk/\"><soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>");
		// The answer is decoded as UTF-8 so diacritics in the names compare equal.
		String answer = browser.getPage(request).getWebResponse().getContentAsString(StandardCharsets.UTF_8);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness the getElementsByTagNameNS("*", ...) lookups in texts would
		// find nothing.
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(new ByteArrayInputStream(answer.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
	}

	/** The non-empty texts of the elements with this local name, in document order. */
	private static List<String> texts(Element element, String name) {
		List<String> result = new ArrayList<String>();
		NodeList nodes = element.getElementsByTagNameNS("*", name);
		for (int i = 0; i < nodes.getLength(); i++) {
			// Elements with empty text are left out, so absent values add no empty strings to the
			// expected lists.
			if (!nodes.item(i).getTextContent().isEmpty()) {
				result.add(nodes.item(i).getTextContent());
			}
		}
		return result;
	}
}
