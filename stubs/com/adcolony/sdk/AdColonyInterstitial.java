// Stand-in for the AdColony SDK's AdColonyInterstitial: not the real SDK; this stand-in never fills a
// request, so no interstitial is ever made or shown.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private AdColonyInterstitial() {
    }

    /**
     * Always returns false; the real method returns true when the ad starts showing.
     */
    public boolean show() { return false; }
}
