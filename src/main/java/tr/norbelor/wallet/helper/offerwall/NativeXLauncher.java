/*
 * Opens a NativeX monetization session for one user, passing the app id and the user id as decimal
 * text. Session results come back through the caller's SessionListener.
 */
package tr.norbelor.wallet.helper.offerwall;

import android.app.Activity;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.listeners.SessionListener;

public class NativeXLauncher {

    public static void startSession(final Activity context, long userId, SessionListener sessionListener){


        String applicationId = "YOUR_NATIVEX_APP_ID";

        MonetizationManager.createSession(context, applicationId, Long.toString(userId), sessionListener);


    }
}
