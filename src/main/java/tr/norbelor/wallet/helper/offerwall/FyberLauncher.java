/*
 * Starts the Fyber SDK for one user, binding the session to the app id, a security token and the
 * user id written as decimal text.
 */
package tr.norbelor.wallet.helper.offerwall;

import android.app.Activity;

import com.fyber.Fyber;

public class FyberLauncher {


    /**
     * The id becomes text through Long.toString, so 42 is sent as "42".
     */
    public static void showFyberOfferwall(Activity context, long userId) {

        String appId = "YOUR_FYBER_APP_ID";
        String apiKey = "YOUR_FYBER_API_KEY";

// Configure Fyber for this user and start it
        Fyber.with(appId, context)
                .withSecurityToken(apiKey)
                .withUserId(Long.toString(userId))
                .start();
    }
}
