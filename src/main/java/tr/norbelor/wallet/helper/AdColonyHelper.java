/*
 * Configures the AdColony SDK for one user and requests an interstitial for that user. The ad
 * options built for that request are kept in a static field so the caller can read them back
 * through getAdOptions when showing the ad. loadInterstitial must run first; until then
 * getAdOptions returns null.
 */
package tr.norbelor.wallet.helper;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyUserMetadata;

public class AdColonyHelper {
    /**
     * Overwritten on every loadInterstitial call, so it always holds the options of the most
     * recent request.
     */
    private static AdColonyAdOptions adOptions;

    public static void loadInterstitial(Activity context, long userid, AdColonyInterstitialListener interstitialListener) {
        AdColonyAppOptions app_options = new AdColonyAppOptions().setUserID(Long.toString(userid));
        AdColony.configure(context, app_options, "YOUR_ADCOLONY_APP_ID",
                "YOUR_ADCOLONY_ZONE_ID");

        AdColonyUserMetadata metadata = new AdColonyUserMetadata()
                .setUserEducation("bachelors_degree");

        // Create ad options object with custom parameters
        adOptions = new AdColonyAdOptions()
                .enableResultsDialog(true)
                .setUserMetadata(metadata);

        // Request an interstitial ad from AdColony
        AdColony.requestInterstitial("YOUR_ADCOLONY_ZONE_ID",
                interstitialListener,
                adOptions);
    }

    public static AdColonyAdOptions getAdOptions() {
        return adOptions;
    }
}
