/*
 * Checks a user name and password by attempting an LDAP version 3 bind and reports whether the
 * bind succeeded. The user name is escaped into a DN first, the connection is disconnected after
 * the bind attempt once it has connected, and LDAP or encoding failures are printed and turned
 * into false rather than thrown.
 */
package sk.elrenor.znalec.utils;

import com.novell.ldap.LDAPConnection;
import com.novell.ldap.LDAPException;

import java.io.UnsupportedEncodingException;

public final class LDAPAuthentication {

    private LDAPAuthentication() {
    }

    public static boolean ldapAuthenticate(String userName, String password) {
        int ldapVersion = LDAPConnection.LDAP_V3;
        // Host and port are settings (system properties ldap.host and ldap.port)
        int ldapPort = Integer.getInteger("ldap.port", LDAPConnection.DEFAULT_PORT);
        String ldapHost = System.getProperty("ldap.host", "ldap.university.example");
        // Escaping keeps a comma or equals sign in the name inside the uid value instead of
        // starting a new DN component; e.g. "a,b" becomes uid=a\,b.
        String loginDN = "uid=" + escapeDNValue(userName) + ",ou=People,dc=university,dc=example";
        String loginPW = password;

        LDAPConnection lc = new LDAPConnection();
        boolean bound;
        try {
            lc.connect(ldapHost, ldapPort);
            try {
                lc.bind(ldapVersion, loginDN, loginPW.getBytes("UTF-8"));
                // A rejected bind throws LDAPException, which the outer handler catches after the
                // finally block has disconnected.
                bound = lc.isBound();
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
                bound = false;
            } finally {
                lc.disconnect();
            }
        } catch (LDAPException e) {
            e.printStackTrace();
            bound = false;
        }
        return bound;
    }

    // Escapes characters with special meaning in a DN attribute value
    private static String escapeDNValue(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder escaped = new StringBuilder();
        for (char c : value.toCharArray()) {
            // Each of these nine characters gets a single backslash prefix, and every other
            // character passes through unchanged.
            if (",+\"\\<>;=#".indexOf(c) >= 0) {
                escaped.append('\\');
            }
            escaped.append(c);
        }
        return escaped.toString();
    }

}
