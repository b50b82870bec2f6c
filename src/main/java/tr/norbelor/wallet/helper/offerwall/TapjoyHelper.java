/*
 * Connects the Tapjoy SDK and, once it reports success, sets the user id and requests content for
 * the "wallet" placement. connect stores the user id and listener in static fields that the shared
 * connect listener reads later. A second connect made before the first succeeds therefore makes
 * both callbacks use the newer values.
 */
package tr.norbelor.wallet.helper.offerwall;

import android.app.Activity;
import android.util.Log;

import com.tapjoy.TJConnectListener;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class TapjoyHelper {

    /**
     * Shared by all calls. Putting the logging option again on each connect overwrites the same
     * key, so the table still holds one entry.
     */
    private static Hashtable<String, Object> options = new Hashtable<>();
    private static TJPlacement placement;
    private static long userId;
    private static TJPlacementListener placementListener;

    public static void connect(final Activity context, long userId, TJPlacementListener placementListener) {

        TapjoyHelper.userId = userId;
        TapjoyHelper.placementListener = placementListener;
        options.put("TJC_OPTION_ENABLE_LOGGING", "true");

        Tapjoy.connect(context, "YOUR_TAPJOY_SDK_KEY", options, connectListener);

    }


    /**
     * Created once when the class loads and reused for every connect call. It reads userId and
     * placementListener from the static fields when the callback runs.
     */
    private static TJConnectListener connectListener = new TJConnectListener() {
        @Override
        public void onConnectSuccess() {

            // The user id is set only after a successful connect, using the value stored by the
            // latest connect call.
            Tapjoy.setUserID(Long.toString(userId));

            // Get the "wallet" placement for this user
            placement = Tapjoy.getPlacement("wallet", placementListener);

            // Pre-fetch the placement content so it is ready for presentation
            if (Tapjoy.isConnected()) {
                placement.requestContent();
            } else {
                Log.d("TapjoyHelper", "Tapjoy SDK must finish connecting before requesting content.");
            }
        }

        @Override
        public void onConnectFailure() {
            logConnectFailure();
        }
    };

    private static void logConnectFailure() {
        Log.d("TapjoyHelper", "Tapjoy connect call failed");
    }
}
