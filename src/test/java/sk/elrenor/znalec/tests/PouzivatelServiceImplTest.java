/*
 * Tests the user service taken from the Spring test context. Saving a user must raise the user
 * count by exactly one. Logging in with login "pouzivatel1" and "heslo1" must return the very
 * object that was saved. A wrong login must throw BusinessException. A fresh user object is built
 * before each test and cleared afterwards.
 */
package sk.elrenor.znalec.tests;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

import sk.elrenor.znalec.model.Pouzivatel;
import sk.elrenor.znalec.services.BusinessException;
import sk.elrenor.znalec.services.PouzivatelService;

/**
 * Unit testy pouzivatelovej služby
 */
public class PouzivatelServiceImplTest {

	/**
	 * Static so the authentication test can compare the returned user by identity with the one it
	 * saved.
	 */
	private static Pouzivatel pouzivatel;
	private PouzivatelService sluzba;
	//TODO spravit konstantu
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
		sluzba = (PouzivatelService) applicationContext.getBean("pouzivatelServiceTest");
		pouzivatel = new Pouzivatel("pouzivatel1", "Ferko", "Mrkvicka", "ferko@mrkvicka.example");
	}
	
	/**
	 * Uprata test po kazdom teste
	 */
	@After
	public void upratanieTestu() {
		pouzivatel = null;
	}
	
	/**
	 * Skusi, ci sa vrati pouzivatel pri spravnych dajoch
	 */
	@Test
	public void autentifikuj() {
		int pocetPouzivatelov = sluzba.getPocetPouzivatelov();
		sluzba.ulozPouzivatela(pouzivatel, false, false);
		int pocetPouzivatelovPo = sluzba.getPocetPouzivatelov();
		Assert.assertEquals("Pocet pouzivatelov pred musi byt o 1 mensi ako po pridani!", pocetPouzivatelov+1, pocetPouzivatelovPo);
		
		// This local shadows the static field, so the next assertions name the static one through
		// the class name.
		Pouzivatel pouzivatel = sluzba.autentifikujPouzivatela("pouzivatel1", "heslo1");
		Assert.assertNotNull("Metoda musi vratit pouzivatela!", pouzivatel);
		// assertSame needs the same instance, not merely an equal one.
		Assert.assertSame("Pouzivatel sa nezhoduje!",pouzivatel,PouzivatelServiceImplTest.pouzivatel);
	}
	
	/**
	 * Invalidna autentifikácia spôsobí chybu
	 */
	@Test(expected = BusinessException.class)
	public void autentifikujChyba() {
		// The expected exception passes the test if either call throws it, including this save.
		sluzba.ulozPouzivatela(pouzivatel, false, false);
		sluzba.autentifikujPouzivatela("pouzivatel", "heslo1");
	}
}
