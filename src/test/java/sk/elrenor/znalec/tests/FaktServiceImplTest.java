package sk.elrenor.znalec.tests;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

import sk.elrenor.znalec.model.AtributFaktu;
import sk.elrenor.znalec.model.CelociselnyAtribut;
import sk.elrenor.znalec.model.Fakt;
import sk.elrenor.znalec.model.HodnotaAtributuFaktu;
import sk.elrenor.znalec.model.HodnotaCiselnika;
import sk.elrenor.znalec.model.KalkulackaVzorcov;
import sk.elrenor.znalec.model.TextovyAtribut;
import sk.elrenor.znalec.model.TypFaktu;
import sk.elrenor.znalec.services.FaktService;

/**
 * Testy pre {@link FaktService}
 */
public class FaktServiceImplTest {
		
	private FaktService sluzba;
	/**
	 * The context is built once when the class loads and is shared by all tests of this class. The
	 * XML path is resolved against the working directory.
	 */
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
		// The service is looked up again before every test.
		sluzba = (FaktService) applicationContext.getBean("faktServiceTest");		
	}
	
	/**
	 * Uprata test po kazdom teste
	 */
	@After
	public void upratanieTestu() {
	}

	/**
	 * Testuje ulozenie noveho typu faktu
	 */
	@Test
	public void novyTyp() {
		//vytiahnutie poctu
		int size = sluzba.getTypyFaktov().size();
		
		//vytvorenie noveho TF
		List<AtributFaktu> list = new ArrayList<AtributFaktu>();
		TypFaktu faktu = new TypFaktu("Prednáška123", null, null);
		// Each attribute gets the new type as its owner before the list is attached to that type.
		list.add(new TextovyAtribut("Názov", true, faktu));
		list.add(new CelociselnyAtribut("Dĺžka", true, faktu));
		list.add(new TextovyAtribut("Pedagóg", true, faktu));
		faktu.setAtributy(list);
		
		//ulozenie
		sluzba.ulozTypFaktu(faktu);
		
		//vytiahnutie poctu po pridani
		int sizeAfter = sluzba.getTypyFaktov().size();
		
		//kontrola poctu
		Assert.assertEquals("Pocet typov faktov pred musi byt o 1 mensi ako po pridani!", size+1, sizeAfter);
	}
	
	/**
	 * Testuje samotnu funkcnost z pohladu predmetu - spravne nastavene Fakty vyhodnotia vzorec spravne
	 */
	@Test
	public void vypocetVzorca() {
				
		//Samotny fakt z DB
		List<TypFaktu> typyFaktov = sluzba.getTypyFaktov();
		TypFaktu faktu = null;
		// There is no break, so if several types are named "Predmet", the last one is used.
		for(TypFaktu typFaktu : typyFaktov){
			if(typFaktu.getNazov().equals("Predmet")){
				faktu = typFaktu;
			}
		}
		
		Assert.assertNotNull("Musi sa najst typ faktu 'Predmet'!", faktu);
		// The identifiers in the formula must equal the codes set on the attributes below. With 5
		// credits and grade 1.5 it gives 5 * 1.5 * 2 = 15.0. assertEquals compares with equals, so
		// the result must be the Double 15.0.
		faktu.setVzorec("POCET_KREDITOV * ZNAMKA * 2");
		
		//fakt, do ktoreho sa ulozia hodnoty atributov
		Fakt fakt = new Fakt(faktu);
		//hodnota atributu
		HodnotaAtributuFaktu hodnota;
		
		//nastavenie faktu ( deklaracie )
		for(AtributFaktu atribut : faktu.getAtributy()){ 
			// Attributes are matched by exact name, diacritics included, and unnamed ones are
			// skipped.
			if(atribut.getNazov() != null) {
				if(atribut.getNazov().equals("Počet kreditov")) {
					atribut.setKod("POCET_KREDITOV");
					hodnota = atribut.vytvorInstanciu();
					hodnota.setHodnota(new Long(5));
					fakt.pridajHodnotu(hodnota);
				}
				else if(atribut.getNazov().equals("Známka")){
					atribut.setKod("ZNAMKA");
					hodnota = atribut.vytvorInstanciu();
					HodnotaCiselnika ciselnika = new HodnotaCiselnika();
					// The grade enters the formula through this number, 1.5.
					ciselnika.setHodnota(new Double(1.5));
					ciselnika.setKod("ZNAMKA");
					ciselnika.setNazov("Známka");
					hodnota.setHodnota(ciselnika);
					fakt.pridajHodnotu(hodnota);
				}
			}
		}
			
		//overenie, ci Fakt ma dane uz hodnoty
		Assert.assertFalse("Fakt musi mat zadane nejake hodnoty!", fakt.getHodnoty().isEmpty());
		
		//vyhodnotenie vzorca
		fakt.setVysledok( ((KalkulackaVzorcov)applicationContext.getBean("kalkulackaVzorcov")).vyhodnotVzorec(fakt));
		
		//samotny test
		Assert.assertEquals("Vysledok pre predmet (kreditov 5, znamka B = 1.5)musi byt 15!", new Double(15.0), fakt.getVysledok());
	}
}
