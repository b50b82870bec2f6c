/*
 * Signs in, opens the Lucky tab, and checks that its WebView loads the bundled index.html. The
 * query string must carry the user id, app name, app version and session token. It then calls the
 * registered "dsBridge" JavaScript interface directly, as the page would after a spin.
 * refreshCoins must answer "success", store the given total as the user's coins and update the
 * coin counter in the title bar.
 */
package tr.norbelor.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import tr.norbelor.wallet.activity.MainActivity;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.walletnew.R;
import wendu.dsbridge.DWebView;

/** The Lucky tab's page and its coin bridge. */
public class LuckyTest extends AppTest {

    @Test
    public void luckyPageLoadsWithBridgeThatRefreshesCoins() throws Exception {
        AppConfig config = signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.item_luck).performClick();
        // The WebView exists only once the Lucky fragment's view is attached, so the test waits
        // for it.
        await(() -> activity.findViewById(R.id.webview) != null);
        assertEquals(activity.getString(R.string.luck), ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        WebView page = activity.findViewById(R.id.webview);
        String token = UserInfoStore.getInstance().loadUserInfo(activity).getSessionToken();
        // Compared as one string, so the parameter order and values must match exactly.
        assertEquals("file:///android_asset/index.html?userid=" + config.getUserinfo().getUserId()
                + "&appname=walletandroid&appversion=1&token=" + token, shadowOf(page).getLastLoadedUrl());

        // the page calls window.dsBridge.call('refreshCoins', String(total)) after a spin
        DWebView.Bridge bridge = (DWebView.Bridge) shadowOf(page).getJavascriptInterface("dsBridge");
        // The argument is a total and not a delta: from a new account's "0", passing "10" leaves
        // exactly "10" stored and shown.
        assertEquals("success", bridge.call("refreshCoins", "10"));
        assertEquals("10", UserInfoStore.getInstance().loadAppConfig(activity).getUserinfo().getCoin());
        assertEquals("10", ((TextView) activity.findViewById(R.id.tv_coin_num)).getText().toString());
    }
}
