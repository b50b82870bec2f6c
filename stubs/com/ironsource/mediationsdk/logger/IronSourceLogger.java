// Stand-in for the IronSource SDK's IronSourceLogger: not the real SDK; only its log tags.
package com.ironsource.mediationsdk.logger;

public abstract class IronSourceLogger {
    /**
     * Only API exists here; the SDK's enum also has tags such as CALLBACK and NETWORK.
     */
    public enum IronSourceTag { API }
}
