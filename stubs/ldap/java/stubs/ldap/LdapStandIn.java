/*
 * Stand-in for the university's LDAP directory, which this machine cannot reach: an in-memory
 * LDAP server (UnboundID LDAP SDK) under ou=People,dc=university,dc=example, loaded from LDIF
 * files. It listens on localhost at the port of the setting ldap.port, where LDAPAuthentication
 * is pointed by the settings ldap.host and ldap.port. One server per JVM: further starts reuse it.
 */
package stubs.ldap;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.LDAPException;

public class LdapStandIn implements ServletContextListener {

	/** The directory of the program, beside this file's folder. */
	public static final String DIRECTORY_LDIF = "stubs/ldap/directory.ldif";

	private static InMemoryDirectoryServer server;

	/**
	 * Starts the directory with the entries of the given LDIF files, unless this JVM already runs
	 * it.
	 */
	public static synchronized InMemoryDirectoryServer start(String... ldifFiles) throws LDAPException {
		if (server == null) {
			InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=university,dc=example");
			config.setSchema(null);
			config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", null,
					Integer.getInteger("ldap.port", 10389), null, false, false));
			InMemoryDirectoryServer directory = new InMemoryDirectoryServer(config);
			for (String ldifFile : ldifFiles) {
				directory.importFromLDIF(false, ldifFile);
			}
			directory.startListening();
			server = directory;
		}
		return server;
	}

	public static synchronized void stop() {
		if (server != null) {
			server.shutDown(true);
			server = null;
		}
	}

	@Override
	public void contextInitialized(ServletContextEvent event) {
		try {
			start(DIRECTORY_LDIF);
		} catch (LDAPException e) {
			throw new IllegalStateException("LDAP stand-in did not start", e);
		}
	}

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		stop();
	}
}
