// Stand-in for the NativeX SDK's OnAdEvent: not the real SDK; ad events of a placement.
package com.nativex.monetization.listeners;

import com.nativex.monetization.enums.AdEvent;

public interface OnAdEvent {
    void onEvent(AdEvent event, String message);
}
