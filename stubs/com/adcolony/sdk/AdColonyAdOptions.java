// Stand-in for the AdColony SDK's AdColonyAdOptions: not the real SDK; the options are not used.
package com.adcolony.sdk;

public class AdColonyAdOptions {
    public AdColonyAdOptions enableResultsDialog(boolean enable) { return this; }

    public AdColonyAdOptions setUserMetadata(AdColonyUserMetadata metadata) { return this; }
}
