/*
 * Tests the Tasks tab of MainActivity. Each test signs in and builds MainActivity, whose start
 * shows a dialog (rate-us for a new user, later the daily login) that is dismissed or used first.
 * Rewards for leaving the app (follow, rate) are claimed when the activity resumes after enough
 * looper time, which the fragment reads through its clock. click() idles the looper after a tap,
 * grant() answers a permission request, settle() gives a reply that must not come time to arrive,
 * and coins() reads the displayed balance.
 */
package tr.norbelor.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tr.norbelor.wallet.activity.MainActivity;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.view.LoadingDialog;
import tr.norbelor.walletnew.R;

/** The Tasks tab: offerwalls, social rewards, and the rate-us and daily-login dialogs. */
// instrumented, so that the fragment's System.currentTimeMillis() follows the looper's clock
@Config(instrumentedPackages = "tr.norbelor.wallet.fragment")
public class TasksTest extends AppTest {

    @Test
    public void offerwallsShowReadyOpenAndClaimOnReturn() {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        // The start dialog is dismissed so that it does not cover the tab.
        ShadowDialog.getLatestDialog().dismiss();
        // The four offerwall rows are shown, while the adxmi and trialpay rows are hidden.
        for (int row : new int[] {R.id.ll_fyber, R.id.ll_supersonic, R.id.ll_tapjoy, R.id.ll_nativex}) {
            assertEquals(View.VISIBLE, activity.findViewById(row).getVisibility());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.ll_adxmi).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_trialpay).getVisibility());
        // A wall's label turns green once it is ready, which happens some time after the tab
        // opens.
        await(() -> green(activity, R.id.tv_offers_ironsource) && green(activity, R.id.tv_offers_tapjoy)
                && green(activity, R.id.tv_offers_nativex));

        click(activity, R.id.ll_fyber);
        // The Fyber wall is started for a result, with the user id passed as a string.
        Intent wall = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.fyber.OFFER_WALL", wall.getAction());
        assertEquals(UserInfoStore.getInstance().loadAppConfig(activity).getUserinfo().getUserId() + "",
                wall.getStringExtra("userId"));
        // the balance shown before the offerwall is out of date once the user comes back
        UserInfoStore.getInstance().updateCoins(activity, "5");
        // Returning through restart/resume makes the app claim from the server. The server's
        // balance of 0 replaces the local 5 both on screen and in the store.
        main.pause().stop().restart().start().resume();
        awaitToast(activity.getString(R.string.reward_success));
        assertEquals("0", coins(activity));
        assertEquals("0", UserInfoStore.getInstance().loadAppConfig(activity).getUserinfo().getCoin());
    }

    @Test
    public void offerwallNotReadyShowsItsToast() {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        // The ad must be ready before the first click, or both clicks would show the toast.
        await(() -> green(activity, R.id.tv_offers_nativex));
        click(activity, R.id.ll_nativex); // shows the ready ad and uses it up
        click(activity, R.id.ll_nativex);
        // The second click finds no ready ad and shows the nativex toast.
        assertEquals(activity.getString(R.string.nativex_not_well), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookFollowClaimedOnceAfterTenSecondsAway() {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        ShadowDialog.getLatestDialog().dismiss();
        View coin = activity.findViewById(R.id.ll_fb_follow_coin);
        // Both follow rewards are shown as +200.
        assertEquals("+200", ((TextView) activity.findViewById(R.id.tv_fb_follow_coin)).getText().toString());
        assertEquals("+200", ((TextView) activity.findViewById(R.id.tv_ig_follow_coin)).getText().toString());

        click(activity, R.id.ll_fb_follow);
        assertEquals("https://www.facebook.com/YOUR_FACEBOOK_PAGE",
                shadowOf(activity).getNextStartedActivity().getDataString());
        main.pause();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five seconds away is under ten, so nothing is claimed.
        main.resume(); // back too soon: nothing claimed
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        main.pause();
        // This second absence lasts only 6 s, so the time is counted from leaving for the page: 5
        // + 6 = 11 s, which is past ten.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        main.resume();
        awaitToast(activity.getString(R.string.reward_success));
        // After the claim the reward's badge is hidden and the balance is 200.
        assertEquals(View.GONE, coin.getVisibility());
        assertEquals("200", coins(activity));

        main.pause();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        // Another 11 s away pays nothing more: the toast count stays at 1.
        main.resume(); // claimed once only
        settle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void facebookShareGoesOnAfterTheGrantAndIsClaimedInstagramShareNeedsTheAppAndGetsTheImage() {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        grant(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE); // asked for when the tab opens
        click(activity, R.id.ll_fb_share);
        // the fragment asks for storage; the user's grant reaches its own handler, which shares
        grant(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        awaitToast(activity.getString(R.string.reward_success));
        // The share reward is claimed once: its badge is hidden and the balance is 200.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_fb_share_coin).getVisibility());
        assertEquals("200", coins(activity));

        click(activity, R.id.ll_ig_share);
        // Without Instagram installed, the share stops at a toast.
        assertEquals(activity.getString(R.string.install_instagram), ShadowToast.getTextOfLatestToast());
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        // Installing the package in the shadow package manager lets the installed check pass.
        shadowOf(activity.getPackageManager()).installPackage(instagram);
        click(activity, R.id.ll_ig_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instagram.android", share.getPackage());
        // a file:// address would throw from startActivity on Android 7 and later
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + activity.getPackageName() + ".fileprovider", image.getScheme() + "://" + image.getAuthority());
        // The read grant lets Instagram open the content URI, which it could not read otherwise.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void newUserRatesThenGetsTheDailyLoginOnce() {
        signIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        Dialog rateUs = ShadowDialog.getLatestDialog();
        // A new user gets the rate-us dialog, which offers 300 coins.
        assertTrue(texts(rateUs.getWindow().getDecorView()).contains("300 coins"));
        // Tapping rate closes the dialog and opens the store page for the app.
        rateUs.findViewById(R.id.rl_rate_us).performClick();
        assertFalse(rateUs.isShowing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://details?id="));
        main.pause();
        // Eleven seconds away passes the ten-second rule, so the 300 coins are claimed on resume.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        main.resume();
        awaitToast(activity.getString(R.string.reward_success));
        assertEquals("300", coins(activity));
        main.pause();
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        main.resume(); // claimed once only
        settle();
        assertEquals(1, ShadowToast.shownToastCount());

        // With rating done, the next start shows the daily-login dialog for 100 coins, so the
        // balance becomes 300 + 100 = 400.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog daily = ShadowDialog.getLatestDialog();
        assertTrue(daily.isShowing());
        assertTrue(texts(daily.getWindow().getDecorView()).contains("100 coins"));
        daily.findViewById(R.id.rl_get_dailycoins).performClick();
        assertFalse(daily.isShowing());
        await(() -> "400".equals(coins(next)));
        // the interstitial is not filled: the loading dialog shown for it hides again
        await(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog
                && !ShadowDialog.getLatestDialog().isShowing());

        Robolectric.buildActivity(MainActivity.class).setup();
        // Once the daily reward has been claimed, a further start opens no dialog, and the latest
        // one is still the loading dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
    }

    @Test
    public void dailyLoginClaimedTwiceIsRefused() {
        signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping email-us in the start dialog opens an ACTION_SENDTO mail intent. It is also
        // enough for the later screens to show the daily-login dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_email_us).performClick();
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
        // the daily-login dialog is open on two screens
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog first = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog second = ShadowDialog.getLatestDialog();
        // Only the first of the two dialogs is paid. The server refuses the second, so the balance
        // stays at 100 rather than 200.
        first.findViewById(R.id.rl_get_dailycoins).performClick();
        awaitToast(activity.getString(R.string.reward_success));
        second.findViewById(R.id.rl_get_dailycoins).performClick();
        awaitToast("Already claimed today, come back tomorrow");
        assertEquals("100", UserInfoStore.getInstance().loadAppConfig(activity).getUserinfo().getCoin());

        Dialog latest = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(MainActivity.class).setup();
        // After the claim, a further start shows no new dialog.
        assertSame(latest, ShadowDialog.getLatestDialog());
    }

    /** Idles the main looper for half a second of real time, for a server reply that must not come. */
    private static void settle() {
        // Half a second is 500,000,000 ns.
        long end = System.nanoTime() + 500_000_000L;
        await(() -> System.nanoTime() > end);
    }

    /** Answers the next permission request, as the system's dialog does when the user allows it. */
    private static void grant(MainActivity activity, String permission) {
        // Robolectric records a permission request as an activity started for a result, with the
        // requested names in this extra; the first name must be the one expected.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(permission, asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // Granting in the shadow application makes later permission checks pass. The result then
        // carries the names and grant codes back to the activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
    }

    private static boolean green(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        // Only a background loaded from green_shape_bg counts; a view with no background is not
        // ready.
        return view.getBackground() != null
                && shadowOf(view.getBackground()).getCreatedFromResId() == R.drawable.green_shape_bg;
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work posted by the click before the caller checks toasts or started
        // intents.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String coins(MainActivity activity) {
        // This is the balance the tab displays, which can differ from the one in UserInfoStore.
        return ((TextView) activity.findViewById(R.id.tv_coin_num)).getText().toString();
    }
}
