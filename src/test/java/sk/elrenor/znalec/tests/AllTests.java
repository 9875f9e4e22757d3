package sk.elrenor.znalec.tests;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * Trieda sluzi na spustenie vsetkych unit testov v projekte
 */
@RunWith(Suite.class)
@Suite.SuiteClasses(value = { PouzivatelServiceImplTest.class, ZnalostServiceImplTest.class, FaktServiceImplTest.class })
public class AllTests {

}
