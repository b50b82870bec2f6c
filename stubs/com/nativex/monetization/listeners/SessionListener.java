// Stand-in for the NativeX SDK's SessionListener: not the real SDK; the outcome of createSession.
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean success, boolean isOfferWallEnabled, String sessionId);
}
