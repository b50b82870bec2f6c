/*
 * One static hash function. Its input must be the exact text sent, since any change in spacing or
 * field order changes the hash.
 */
package tr.norbelor.wallet.helper;

import java.security.MessageDigest;

/**
 * The Signature header of every request: the lowercase hex SHA-256 of the exact body (UTF-8).
 */
public class RequestSigner {

    public static String sign(String json) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(json.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            // Masking maps a negative byte into 0 to 255, and %02x keeps the leading zero. For
            // example, 10 gives 0a and -1 gives ff, so 32 bytes always give 64 characters.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
