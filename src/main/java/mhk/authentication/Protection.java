package mhk.authentication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Protects logged packets against changes with a digest of their content.
 */
public class Protection {

    /**
     * @param text text to protect
     * @return the SHA-1 digest of the text as one hexadecimal token
     * @throws NoSuchAlgorithmException if the platform has no SHA-1
     */
    public static String Hash(String text) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        // getBytes uses the platform charset, so the same text hashes alike only where the charset
        // agrees. The 20-byte digest gives 40 hex characters.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes())) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
