// Stand-in for the IronSource SDK's IntegrationHelper: not the real SDK; there is nothing to validate.
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("IntegrationHelper", "stand-in SDK: integration not validated");
    }
}
