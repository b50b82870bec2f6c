// Stand-in for the IronSource SDK: not the real SDK. After init the offerwall listener hears, on the
// main thread, that the offerwall is available; showOfferwall reports it opened (or, before init,
// a show failure). Calls are logged to the log listener.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.LogListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class IronSource {
    private static OfferwallListener offerwallListener;
    private static LogListener logListener;
    private static boolean initialized;

    /**
     * The user id is ignored in this stub; the IronSource SDK keeps it to identify the user, such
     * as for offerwall credits.
     */
    public static void setUserId(String userId) {
    }

    public static void init(Activity activity, String appKey) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                log("init");
                if (offerwallListener != null) offerwallListener.onOfferwallAvailable(true);
            }
        });
    }

    public static void setOfferwallListener(OfferwallListener listener) { offerwallListener = listener; }

    public static void setLogListener(LogListener listener) { logListener = listener; }

    public static void showOfferwall() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                log("showOfferwall");
                if (!initialized) offerwallListener.onOfferwallShowFailed(new IronSourceError(509, "Offerwall is not available"));
                else offerwallListener.onOfferwallOpened();
            }
        });
    }

    private static void log(String message) {
        if (logListener != null) logListener.onLog(IronSourceLogger.IronSourceTag.API, message, 1);
    }

    /**
     * Does nothing here; the SDK's onResume and onPause track the activity's lifecycle.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
