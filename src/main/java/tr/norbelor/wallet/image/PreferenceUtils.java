/*
 * Reads and writes boolean flags by key in the default preferences file. A key that was never
 * saved reads as false.
 */
package tr.norbelor.wallet.image;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Boolean flags kept in the app's default SharedPreferences.
 */
public class PreferenceUtils {

    public static boolean readFlag(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static void saveFlag(Context context, String key, boolean value) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // readFlag right after already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
