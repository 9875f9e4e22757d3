/*
 * Starts a Spring context from a file path relative to the working directory and runs the import
 * once with the bean named aisImporter.
 */
package sk.elrenor.znalec.ais;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.FileSystemXmlApplicationContext;

public final class ImportTest {
    
    private ImportTest() {
    }
    
    public static void main(String[] args) {
        ApplicationContext applicationContext = new FileSystemXmlApplicationContext("./spring/applicationContext.xml");
        AisImporter importer = (AisImporter) applicationContext.getBean("aisImporter");
        importer.importuj();
    }
    
}
