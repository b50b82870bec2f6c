// Stand-in for the Fyber SDK's RequestCallback: not the real SDK; the answer to an offer-wall request.
package com.fyber.requesters;

import android.content.Intent;

public interface RequestCallback {
    void onAdAvailable(Intent intent);

    void onRequestError(RequestError requestError);
}
