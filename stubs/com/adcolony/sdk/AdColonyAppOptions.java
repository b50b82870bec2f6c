// Stand-in for the AdColony SDK's AdColonyAppOptions: not the real SDK; the options are not used.
package com.adcolony.sdk;

public class AdColonyAppOptions {
    public AdColonyAppOptions setUserID(String userId) { return this; }
}
