/*
 * Checks that the knowledge service reports "Java" among a student's knowledge. The student has
 * one fact and the knowledge "Java" has one weight, and both weights use the same keyword "jee".
 * Both services come from the Spring test context. Their DAOs are then replaced by in-memory DAOs
 * holding only that one knowledge and that one fact. Each test gets a new user and student linked
 * both ways, and the link is undone afterwards.
 */
package sk.elrenor.znalec.tests;

import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

import sk.elrenor.znalec.dao.FaktDAO;
import sk.elrenor.znalec.dao.ZnalostDAO;
import sk.elrenor.znalec.dao.memory.FaktDAOMemory;
import sk.elrenor.znalec.dao.memory.ZnalostDAOMemory;
import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.KlucoveSlovo;
import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.model.Student;
import sk.elrenor.znalec.model.TypFaktu;
import sk.elrenor.znalec.model.VahaSlovoFakt;
import sk.elrenor.znalec.model.VahaSlovoZnalost;
import sk.elrenor.znalec.model.Znalost;
import sk.elrenor.znalec.services.FaktService;
import sk.elrenor.znalec.services.FaktServiceImpl;
import sk.elrenor.znalec.services.ZnalostService;
import sk.elrenor.znalec.services.ZnalostServiceImpl;

/**
 * Unit testy pre {@link ZnalostServiceImpl}
 */
public class ZnalostServiceImplTest {
	
	//TODO nebolo by lepsie v DAOTest exponovce linky na jednotliveho DAO-ho?
	private Pouzivatel pouzivatel;
	private Student student;
	private ZnalostService sluzba;
	private FaktService sluzbaFakt;
	//TODO spravit z tohoto konstantu
	private static ApplicationContext applicationContext = new FileSystemXmlApplicationContext("./spring/testApplicationContext.xml");
	
	/**
	 * Nastavenie pred vsetkymi testmi
	 */
	@BeforeClass
	public static void nastavenie() {
	}
	
	/**
	 * Nastavenie treba pred kazdym testom - pretoze niektore testy zaznamenavaju zmeny
	 */
	@Before
	public void nastavenieTestu() {
		// The test later casts these beans to ZnalostServiceImpl and FaktServiceImpl to swap their
		// DAOs. Any other bean type would fail there with ClassCastException.
		sluzba = (ZnalostService) applicationContext.getBean("znalostServiceTest");
		sluzbaFakt = (FaktService) applicationContext.getBean("faktServiceTest");
		pouzivatel = new Pouzivatel("pouzivatel1", "Ferko", "Mrkvicka", "ferko@mrkvicka.example");
		student = new Student(pouzivatel);
		// The link makes pouzivatel.getStudent() return this student, which is what the service is
		// given.
		pouzivatel.setStudent(student);
	}
	
	/**
	 * Uprata test po kazdom teste
	 */
	@After
	public void upratanieTestu() {
		// Unlinks before dropping the references, so no student stays attached to the user.
		pouzivatel.setStudent(null);
		pouzivatel = null;
		student = null;
	}
	
	/**
	 * Overi spocitane znalosti pre studenta, ktoreho fakt je daná hodnota v databaze a ktoreho vahy slov dávaju spocitané hodnoty
	 */
	@Test
	public void overZnalosti() {
		List<TypFaktu> typyFaktov = sluzbaFakt.getTypyFaktov();
		TypFaktu faktu = null;
		// If several types are named "Predmet", the last one wins. If none is, faktu stays null
		// and the next assertion fails.
		for(TypFaktu typFaktu : typyFaktov){
			if(typFaktu.getNazov().equals("Predmet")){
				faktu = typFaktu;
			}
		}				
		Assert.assertNotNull("Musi sa najst typ faktu 'Predmet'!", faktu);
		
		// This one keyword instance goes into both the fact weight (60.0) and the knowledge weight
		// (25.4). That shared keyword ties the fact to "Java".
		KlucoveSlovo slovo = new KlucoveSlovo("jee");
		
		Fakt fakt = new Fakt(faktu);
		fakt.setNazov("Programovanie");
		fakt.pridajVahuSlova(new VahaSlovoFakt(fakt,slovo, new Double(60.0d)));
		student.pridajFakt(fakt);
		
		Znalost znalost = new Znalost("Java");
		znalost.pridajVahuSlova(new VahaSlovoZnalost(znalost, slovo, new Double(25.4)));
		
		// Swaps the service's DAO for an in-memory one, so only the knowledge "Java" can be found.
		ZnalostDAO dao = new ZnalostDAOMemory();
		dao.save(znalost);
		((ZnalostServiceImpl)sluzba).setZnalostDAO(dao);
		
		// The fact is likewise stored alone in an in-memory fact DAO that is handed to the fact
		// service.
		FaktDAO faktDao = new FaktDAOMemory();
		faktDao.save(fakt);
		((FaktServiceImpl)sluzbaFakt).setFaktDAO(faktDao);
				
		List<Znalost> znalostiStudenta = sluzba.getZnalostiStudenta(pouzivatel.getStudent());
		
		//asserty
		Assert.assertNotNull("Student musi mat nejake znalosti!", znalostiStudenta);
		boolean z = false;
		
		for(Znalost znalostItem : znalostiStudenta){
			// For Strings, compareTo returning 0 means the same characters, so only an exact
			// "Java" sets the flag. The loop stops at the first match.
			if(znalostItem.getNazov().compareTo("Java") == 0 ){
				z = true;
				break;
			}
		}
		
		Assert.assertTrue("Student musi mat znalost Javy!", z);
		
	}
	
	
}
