// Stand-in for the Fyber SDK's OfferWallRequester: not the real SDK. request() answers, on the main
// thread, an offer-wall Intent (action "com.fyber.OFFER_WALL", extras "appId", "userId",
// "closeOnRedirect") to onAdAvailable, or SDK_NOT_STARTED before Fyber.start().
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.fyber.Fyber;

public class OfferWallRequester {
    private final RequestCallback callback;
    private boolean closeOnRedirect;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) { return new OfferWallRequester(callback); }

    public OfferWallRequester closeOnRedirect(boolean close) {
        closeOnRedirect = close;
        return this;
    }

    public void request(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (Fyber.appId == null) callback.onRequestError(RequestError.SDK_NOT_STARTED);
                else callback.onAdAvailable(new Intent("com.fyber.OFFER_WALL").putExtra("appId", Fyber.appId)
                        .putExtra("userId", Fyber.userId).putExtra("closeOnRedirect", closeOnRedirect));
            }
        });
    }
}
