/*
 * Hashes text with SHA-1 over its UTF-8 bytes and renders the 20-byte digest as 40 lowercase hex
 * characters. getInstance lazily creates one shared instance, and both it and encrypt are
 * synchronized. Checked failures from the digest lookup or the encoding are rethrown as plain
 * Exception carrying only the message.
 */
package sk.elrenor.znalec.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PasswordService {

    private static PasswordService instance;

    private PasswordService() {
    }

    private static String convertToHex(byte[] data) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            // The high nibble comes first, and the unsigned shift plus mask gives 0 to 15 even for
            // negative bytes; e.g. byte 0xA7 yields 'a' and then '7'.
            int halfbyte = (data[i] >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9)) {
                    buf.append((char) ('0' + halfbyte));
                } else {
                    buf.append((char) ('a' + (halfbyte - 10)));
                }
                halfbyte = data[i] & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    public synchronized String encrypt(String plaintext) throws Exception {
        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw new Exception(e.getMessage());
        }
        try {
            md.update(plaintext.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new Exception(e.getMessage());
        }
        return convertToHex(md.digest());
    }

    public static synchronized PasswordService getInstance() {
        if (instance == null) {
            instance = new PasswordService();
        }
        return instance;
    }

}
