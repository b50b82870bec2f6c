/*
 * Holds one shared Gson instance, created once when the class loads.
 */
package tr.norbelor.wallet.helper;

import com.google.gson.Gson;

public class GsonProvider {
    private static Gson gson;

    static {
        gson = new Gson();
    }

    public static Gson getGson() {
        return gson;
    }
}
