package tr.norbelor.wallet.helper.offerwall;

import android.app.Activity;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.c.m;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;

public class IronSourceLauncher {

    /**
     * The user id goes to the SDK as its decimal string; integration is validated on every call,
     * not just once.
     */
    public static void startIronSource(Activity context, long userId, m offerwallListener) {

        IronSource.a(Long.toString(userId));
        IronSource.a(context, "YOUR_IRONSOURCE_APP_KEY");
        IntegrationHelper.validateIntegration(context);
        IronSource.a(offerwallListener);

        // Every SDK log line is copied to Logcat at debug level under the tag IronSource,
        // formatted as tag--message--level.
        IronSource.a(new LogListener() {
            @Override
            public void onLog(IronSourceLogger.IronSourceTag tag, String message, int level) {

                Log.d("IronSource", "onLog: " + tag.toString() + "--" + message + "--" + level );

            }
        });
    }
}
