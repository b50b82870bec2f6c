/*
 * Sets up the ironSource SDK for one user. Offerwall events go to the caller's listener and SDK
 * log lines go to Logcat.
 */
package tr.norbelor.wallet.helper.offerwall;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class IronSourceLauncher {

    public static void startIronSource(Activity context, long userId, OfferwallListener offerwallListener) {

        // setUserId runs before init, so the id is already in place when the SDK starts.
        IronSource.setUserId(Long.toString(userId));
        IronSource.init(context, "YOUR_IRONSOURCE_APP_KEY");
        IntegrationHelper.validateIntegration(context);
        IronSource.setOfferwallListener(offerwallListener);

        IronSource.setLogListener(new LogListener() {
            @Override
            public void onLog(IronSourceLogger.IronSourceTag tag, String message, int level) {

                // Each SDK log line is written at debug level under the tag IronSource, with the
                // SDK tag, message and level joined by "--".
                Log.d("IronSource", "onLog: " + tag.toString() + "--" + message + "--" + level );

            }
        });
    }
}
