// Stand-in for the Tapjoy SDK's TJPlacement: not the real SDK; requestContent makes the content ready,
// showContent reports show and dismiss and uses the content up; all on the main thread.
package com.tapjoy;

import android.os.Handler;
import android.os.Looper;

public class TJPlacement {
    private final String name;
    private final TJPlacementListener listener;
    private boolean contentAvailable;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public String getName() { return name; }

    public boolean isContentAvailable() { return contentAvailable; }

    public void requestContent() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                contentAvailable = true;
                listener.onRequestSuccess(TJPlacement.this);
                listener.onContentReady(TJPlacement.this);
            }
        });
    }

    public void showContent() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                contentAvailable = false;
                listener.onContentShow(TJPlacement.this);
                // Dismiss follows show at once here; in the Tapjoy SDK it comes only when the user
                // closes the content.
                listener.onContentDismiss(TJPlacement.this);
            }
        });
    }
}
