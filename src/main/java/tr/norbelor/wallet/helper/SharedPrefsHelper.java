/*
 * Reads and writes single string and boolean values in a named SharedPreferences file, turning any
 * exception into a toast instead of letting it propagate. The getters return an empty string or
 * false both for a missing key and after a caught error, so callers cannot tell those cases apart.
 * Writes use apply, so they are queued and return before reaching disk.
 */
package tr.norbelor.wallet.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {

    /**
     * Reassigned on every call; no method relies on a value left by an earlier call.
     */
    private static SharedPreferences preferences;

    public static String getString(Context context, String preferenceName, String key) {

        String result = "";
        try {

            preferences = context.getSharedPreferences(preferenceName, Context.MODE_APPEND);
            result = preferences.getString(key, "");

        } catch (SecurityException e) {
            // A SecurityException gets a fixed settings hint; any other exception shows its
            // localized message.
            String message = "Please goto Settings and open the permissions for us";
            ToastHelper.showToast(context, message);

        } catch (Exception e) {
            String message = e.getLocalizedMessage();
            ToastHelper.showToast(context, message);
        }
        return result;
    }

    public static void putString(Context context, String preferenceName, String key, String content) {

        try {
            preferences = context.getSharedPreferences(preferenceName, Context.MODE_APPEND);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, content);
            editor.apply();

        } catch (SecurityException e) {
            String message = "Please goto Settings and open the permissions for us";
            ToastHelper.showToast(context, message);
        } catch (Exception e) {
            String message = e.getLocalizedMessage();
            ToastHelper.showToast(context, message);
        }
    }

    /**
     * Returns false both when the key is missing and after any caught exception.
     */
    public static boolean getBoolean(Context context, String preferenceName, String key) {
        boolean result = false;
        try {
            preferences = context.getSharedPreferences(preferenceName, Context.MODE_APPEND);
            result = preferences.getBoolean(key, false);
        } catch (SecurityException e) {
            String message = "Please goto Settings and open the permissions for us";
            ToastHelper.showToast(context, message);

        } catch (Exception e) {
            String message = e.getLocalizedMessage();
            ToastHelper.showToast(context, message);
        }
        return result;
    }

    /**
     * content is a boxed Boolean. Passing null makes unboxing throw NullPointerException, which
     * the generic catch turns into a toast.
     */
    public static void putBoolean(Context context, String preferenceName, String key, Boolean content) {

        try {
            preferences = context.getSharedPreferences(preferenceName, Context.MODE_APPEND);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, content);
            editor.apply();

        } catch (SecurityException e) {
            String message = "Please goto Settings and open the permissions for us";
            ToastHelper.showToast(context, message);
        } catch (Exception e) {
            String message = e.getLocalizedMessage();
            ToastHelper.showToast(context, message);
        }
    }

    /**
     * Has no try/catch, unlike the other methods, so exceptions reach the caller. Removes every
     * key in the named file.
     */
    public static void clearPreferences(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_APPEND);
        SharedPreferences.Editor editor = preferences.edit().clear();
        editor.clear();
        editor.apply();
    }
}
