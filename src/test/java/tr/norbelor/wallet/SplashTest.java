/*
 * Tests where SplashActivity sends the user and what it stores. launch() builds the splash,
 * advances the main looper's clock by one second so that its delayed step runs, waits for it to
 * finish, and returns the intent it started. A first start pins one launcher shortcut and opens
 * login. A stored user is logged in again and taken to main. A refused or failed login shows a
 * toast and opens login.
 */
package tr.norbelor.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowShortcutManager;
import org.robolectric.shadows.ShadowToast;

import tr.norbelor.wallet.activity.LoginActivity;
import tr.norbelor.wallet.activity.MainActivity;
import tr.norbelor.wallet.activity.SplashActivity;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.wallet.entities.GoogleUserInfo;
import tr.norbelor.wallet.entities.UserInfo;

/** Start and auto-login. */
public class SplashTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches the splash, lets its second pass and returns the screen it opens. */
    private Intent launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the clock by one second runs the splash's delayed work; the await then covers
        // a server reply, which may come later.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartAsksForTheShortcutOnceThenOpensLogin() {
        assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
        ShortcutManager launcher = app.getSystemService(ShortcutManager.class);
        // A first start pins exactly one shortcut, labelled "Wallet", that opens SplashActivity.
        assertEquals(1, launcher.getPinnedShortcuts().size());
        ShortcutInfo shortcut = launcher.getPinnedShortcuts().get(0);
        assertEquals("Wallet", shortcut.getShortLabel().toString());
        assertEquals(SplashActivity.class.getName(), shortcut.getIntent().getComponent().getClassName());

        // reset() empties the shadow's pinned shortcuts. Because the list is still empty after a
        // second start, the app has remembered that it already asked.
        ShadowShortcutManager.reset();
        launch();
        assertTrue(launcher.getPinnedShortcuts().isEmpty());
    }

    @Test
    public void storedUserLogsInAgainAndOpensMain() {
        AppConfig first = signIn();
        // Clearing the app config leaves only the stored user info, so the splash has to log in
        // again to rebuild it; the user id and invite code must come back the same.
        UserInfoStore.getInstance().saveAppConfig(app, null);

        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        AppConfig stored = UserInfoStore.getInstance().loadAppConfig(app);
        assertEquals(first.getUserinfo().getUserId(), stored.getUserinfo().getUserId());
        assertEquals(first.getUserinfo().getInvite_code(), stored.getUserinfo().getInvite_code());
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndOpensLogin() {
        // A google-type user with an empty GoogleUserInfo and a made-up token, which the server
        // refuses with "Unknown account".
        UserInfo user = new UserInfo();
        user.setType("google");
        user.setGoogleUserInfo(new GoogleUserInfo());
        user.setSessionToken("token");
        UserInfoStore.getInstance().saveUserInfo(app, user);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        awaitToast("Unknown account");
        assertTrue(splash.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // After a refused login no app config is stored.
        assertNull(UserInfoStore.getInstance().loadAppConfig(app));
    }

    @Test
    public void networkFailureShowsTheErrorAndOpensLogin() {
        signIn();
        withServerDown(() -> {
            Intent next = launch();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertNotNull(ShadowToast.getTextOfLatestToast());
            // The error text names the local server's address, so the toast carries the connection
            // error itself.
            assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
        });
    }
}
