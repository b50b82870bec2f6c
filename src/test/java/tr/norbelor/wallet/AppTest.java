/*
 * Subclasses inherit the running server and call the static helpers. Replies arrive on other
 * threads and are handed to the main looper, so await, which idles that looper, is how a test lets
 * them in. withServerDown puts a new instance in SERVER, so code must read the field each time
 * rather than keep the old server.
 */
package tr.norbelor.wallet;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import rewardserver.RewardServer;
import tr.norbelor.wallet.activity.LoginActivity;
import tr.norbelor.wallet.activity.MainActivity;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.walletnew.R;

/** Shared set-up: one rewards server on 127.0.0.1 that the app is pointed at, sign-in, waiting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Not final because withServerDown replaces it. It is initialised before the static block
     * runs, so the block can read its URL.
     */
    protected static RewardServer SERVER = RewardServer.start();

    static {
        // read once, when ServerService is first loaded
        System.setProperty("wallet.api.url", SERVER.url());
    }

    /**
     * Appended to each generated account id, so ids stay distinct even when two nanoTime readings
     * match.
     */
    private static int accounts;

    /** Runs what a test left posted, e.g. ButterKnife re-enabling clicks after the last one. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (server replies arrive on other threads). */
    public static void await(BooleanSupplier condition) {
        // Ten-second deadline. The condition is checked after each idle and before the time check,
        // so a condition met on the last pass still succeeds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the step with the rewards server down, then starts it again on the same port. */
    public static void withServerDown(Runnable step) {
        int port = SERVER.port();
        SERVER.stop();
        try {
            step.run();
        } finally {
            // Restarted on the same port in finally, so the URL set when the class loaded stays
            // valid even when the step fails.
            SERVER = RewardServer.start(port);
        }
    }

    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The Google sign-in result a host hands back for a new account. */
    public static Intent googleAccount(String id) {
        // The extras are derived from the id; for example, id g1 gives display name "User g1" and
        // token "token-g1".
        return new Intent().putExtra("google_id", id).putExtra("google_email", id + "@example.org")
                .putExtra("google_display_name", "User " + id).putExtra("google_id_token", "token-" + id);
    }

    /** Signs a new Google account in through LoginActivity and returns the activity it opens. */
    public static Intent signIn(Activity login) {
        String id = "g" + System.nanoTime() + "-" + (++accounts);
        login.findViewById(R.id.sign_in_button).performClick();
        // The click starts the Google sign-in for a result. The test takes that request and
        // answers it with a fresh account in place of a real sign-in screen.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, googleAccount(id));
        // LoginActivity finishing is the sign that the login reply arrived and sign-in went
        // through.
        await(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** A signed-in user with the login data stored, as after a sign-in. */
    public static AppConfig signIn() {
        Intent main = signIn(Robolectric.buildActivity(LoginActivity.class).setup().get());
        // A new account must land on MainActivity; the stored AppConfig is then read back from
        // UserInfoStore.
        assertTrue(main.getComponent().getClassName().equals(MainActivity.class.getName()));
        return UserInfoStore.getInstance().loadAppConfig(RuntimeEnvironment.getApplication());
    }

    /** Every text shown in a view tree, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view is skipped together with all its children, so only visible text is
        // collected, and empty texts add no line.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
