// Stand-in for the NativeX SDK's MonetizationManager: not the real SDK. A session completes with the
// offerwall enabled; a fetched placement becomes ready (FETCHED event); showing a ready ad uses it up
// (DISPLAYED, DISMISSED to the listener given). Listeners are called on the main thread.
package com.nativex.monetization;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEvent;
import com.nativex.monetization.listeners.SessionListener;

import java.util.EnumSet;

public class MonetizationManager {
    private static final EnumSet<NativeXAdPlacement> ready = EnumSet.noneOf(NativeXAdPlacement.class);

    public static void createSession(Context context, String appId, String publisherUserId, final SessionListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.createSessionCompleted(true, true, null);
            }
        });
    }

    public static void fetchAd(Activity activity, final NativeXAdPlacement placement, final OnAdEvent listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready.add(placement);
                listener.onEvent(AdEvent.FETCHED, placement.name());
            }
        });
    }

    public static boolean isAdReady(NativeXAdPlacement placement) { return ready.contains(placement); }

    public static void showReadyAd(Activity activity, final NativeXAdPlacement placement, final OnAdEvent listener) {
        if (!ready.remove(placement) || listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onEvent(AdEvent.DISPLAYED, placement.name());
                listener.onEvent(AdEvent.DISMISSED, placement.name());
            }
        });
    }
}
