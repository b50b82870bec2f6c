/*
 * Exercises LoginActivity against the server for Google and Facebook sign-in, a failed sign-in, an
 * unreachable server and a replaced session token. login builds a new LoginActivity and taps the
 * given button. It checks the request code of the activity started for result, then delivers the
 * given result as if that screen had returned. assertOpensMain expects the activity to finish
 * after starting MainActivity, with a config holding a server-assigned user id and zero coins. Ids
 * built from System.nanoTime create a new account on each run; reusing an id signs the same
 * account in again.
 */
package tr.norbelor.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tr.norbelor.wallet.activity.LoginActivity;
import tr.norbelor.wallet.activity.MainActivity;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.wallet.entities.UserInfo;
import tr.norbelor.walletnew.R;

/** Google and Facebook sign-in; a stale session token refused by the server. */
public class LoginTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Clicks a login view of a new LoginActivity, hands back the result and returns the activity. */
    private Activity login(int view, int requestCode, int resultCode, Intent result) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(view).performClick();
        // The tap must have started an activity for result; checking its request code ties the
        // result to the expected handler.
        IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // Hands the result straight to the activity, as if the sign-in screen had returned it.
        shadowOf(login).receiveResult(started.intent, resultCode, result);
        return login;
    }

    private void assertOpensMain(Activity login) {
        // Finishing is the sign that the whole login, server round trip included, has completed.
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        AppConfig config = UserInfoStore.getInstance().loadAppConfig(app);
        // A positive id shows that the server created or found the account; a new account starts
        // at "0" coins.
        assertTrue(config.getUserinfo().getUserId() > 0);
        assertEquals("0", config.getUserinfo().getCoin());
    }

    @Test
    public void googleSignInStoresTheUserAndOpensMain() {
        String id = "g" + System.nanoTime();
        Activity login = login(R.id.sign_in_button, 10001, Activity.RESULT_OK, googleAccount(id));
        assertOpensMain(login);
        UserInfo user = UserInfoStore.getInstance().loadUserInfo(app);
        assertEquals("google", user.getType());
        // The stored Google profile must carry the email and display name that belong to this
        // account id.
        assertEquals(id + "@example.org", user.getGoogleUserInfo().getEmail());
        assertEquals("User " + id, user.getGoogleUserInfo().getDisplayName());
    }

    @Test
    public void failedGoogleSignInShowsToast() {
        // A cancelled result with an empty intent takes the failure path.
        Activity login = login(R.id.sign_in_button, 10001, Activity.RESULT_CANCELED, new Intent());
        // Idling lets the posted toast appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Google login failed"));
        assertFalse(login.isFinishing());
        // Nothing may be stored after a failed sign-in.
        assertNull(UserInfoStore.getInstance().loadUserInfo(app));
    }

    @Test
    public void unreachableServerShowsTheErrorAndHidesTheLoading() {
        // With the server down, the error toast must name the address the client tried, 127.0.0.1.
        withServerDown(() -> {
            Activity login = login(R.id.sign_in_button, 10001, Activity.RESULT_OK, googleAccount("g" + System.nanoTime()));
            // The loading dialog is up as soon as the result is handed back, while the request is
            // still pending.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
            // The error must also dismiss the loading dialog and keep the login screen open.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertFalse(login.isFinishing());
        });
    }

    @Test
    public void facebookSignInFetchesTheProfileStoresTheUserAndOpensMain() {
        String id = "f" + System.nanoTime();
        // The result extras carry a token, permissions and profile fields, each of which the
        // stored Facebook user info must echo.
        Intent result = new Intent().putExtra("facebook_token", "fb-" + id)
                .putExtra("facebook_permissions", "public_profile,email")
                .putExtra("facebook_me_id", id).putExtra("facebook_me_name", "Fb " + id)
                .putExtra("facebook_me_email", id + "@example.org").putExtra("facebook_me_birthday", "01/31/1990");
        // The Facebook button expects its own request code, different from the Google one.
        Activity login = login(R.id.iv_facebook_login, 64206, Activity.RESULT_OK, result);
        assertOpensMain(login);
        UserInfo user = UserInfoStore.getInstance().loadUserInfo(app);
        assertEquals("facebook", user.getType());
        assertEquals(id, user.getFaceBookUserInfo().id);
        assertEquals(id + "@example.org", user.getFaceBookUserInfo().getEmail());
        assertEquals("Fb " + id, user.getFaceBookUserInfo().getUserName());
        assertEquals("fb-" + id, user.getFaceBookUserInfo().getToken());
        assertEquals("01/31/1990", user.getFaceBookUserInfo().birthday);
    }

    @Test
    public void staleSessionTokenIsRefusedWithTheServersMessage() {
        String id = "g" + System.nanoTime();
        assertOpensMain(login(R.id.sign_in_button, 10001, Activity.RESULT_OK, googleAccount(id)));
        UserInfo first = UserInfoStore.getInstance().loadUserInfo(app);
        // the same account signs in again (as on another device): the server replaces the token
        assertOpensMain(login(R.id.sign_in_button, 10001, Activity.RESULT_OK, googleAccount(id)));
        // The second sign-in must have issued a different token from the first.
        assertFalse(first.getSessionToken().equals(UserInfoStore.getInstance().loadUserInfo(app).getSessionToken()));
        // Writes the old, replaced token back into the store, so MainActivity's next request uses
        // a token the server no longer accepts.
        UserInfoStore.getInstance().saveUserInfo(app, first);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Rewards tab makes a server request, and the server's refusal text is shown as a
        // toast word for word.
        main.findViewById(R.id.item_rewards).performClick();
        awaitToast("Invalid session, please sign in again");
    }
}
