/*
 * Exposes refreshCoins to JavaScript in a WebView. It stores the coin value and refreshes the
 * display only when the context is a MainActivity, and returns "success" in every case.
 */
package tr.norbelor.wallet.webbridge;

import android.content.Context;
import android.util.Log;
import android.webkit.JavascriptInterface;

import tr.norbelor.wallet.activity.MainActivity;
import tr.norbelor.wallet.cache.UserInfoStore;

public class CoinsJsInterface {

    private Context context;

    public CoinsJsInterface(Context c) {
        context = c;
    }

    /**
     * The WebView calls this from its own background thread, not the main thread.
     */
    @JavascriptInterface
    public String refreshCoins(String coins) {
        Log.e("LuckyRollerApi","refreshCoins1: "+coins);
        if (context instanceof MainActivity) {
            UserInfoStore.getInstance().updateCoins(context, String.valueOf(coins));
            ((MainActivity) context).refreshCoinNum();
        }
        return "success";
    }

}
