/*
 * One static encoder. Every 3 input bytes become 4 characters, and a short final group is padded
 * with '='.
 */
package tr.norbelor.wallet.helper;

import android.util.Base64;

/**
 * Makes the session token: Base64 (no line breaks) of the text.
 */
public class TokenUtil {

    public static String encode(String text) throws Exception {
        return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
    }
}
