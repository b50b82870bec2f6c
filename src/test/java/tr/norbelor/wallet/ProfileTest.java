/*
 * Drives ProfileFragment inside MainActivity against the server. profile builds a new activity,
 * taps the Profile tab and returns the fragment's root view. It keeps controller and main in
 * fields for tests that need the activity or its lifecycle. input taps a row, fills the dialog
 * that opens, and confirms it. login signs a Google account in by id, so switching between two ids
 * switches the stored user. The tests cover email updates taken from the server's reply, local
 * validation, invite-code rules, the daily coin claim, the notification switch, outgoing intents
 * and the delayed logout.
 */
package tr.norbelor.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import tr.norbelor.wallet.activity.LoginActivity;
import tr.norbelor.wallet.activity.MainActivity;
import tr.norbelor.wallet.activity.NewsActivity;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppConfig;
import tr.norbelor.wallet.fragment.ProfileFragment;
import tr.norbelor.wallet.helper.SharedPrefsHelper;
import tr.norbelor.walletnew.R;

public class ProfileTest extends AppTest {

    /**
     * Kept so the logout test can take the activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Replaced on every profile call, so it always refers to the latest activity.
     */
    private MainActivity main;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Opens the main screen and taps the Profile tab; returns the profile's view. */
    private View profile() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.findViewById(R.id.item_profile).performClick();
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProfileFragment) return ((ProfileFragment) f).getView();
        }
        throw new AssertionError("no profile shown");
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs the work the click posted, such as opening a dialog.
        idle();
    }

    /** Taps a row, types into the input dialog and taps OK. */
    private static void input(View root, int row, String text) {
        click(root, row);
        // The latest dialog is the one the row tap just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_text)).setText(text);
        dialog.findViewById(R.id.tv_ok).performClick();
        idle();
    }

    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    /** Signs the Google account with this id in (a new one the first time). */
    private static AppConfig login(String id) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.sign_in_button).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, googleAccount(id));
        await(login::isFinishing);
        return UserInfoStore.getInstance().loadAppConfig(app());
    }

    @Test
    public void profileShowsTheUserAndSetsBothEmailsFromTheServerReply() {
        AppConfig config = signIn();
        View p = profile();
        assertEquals("" + config.getUserinfo().getUserId(), text(p, R.id.tv_userid).getText().toString());
        assertEquals(config.getUserinfo().getEmail(), text(p, R.id.tv_email_content).getText().toString());
        // The version row shows "v1".
        assertEquals("v1", text(p, R.id.tv_version).getText().toString());

        input(p, R.id.ll_email, "cards@example.org");
        awaitToast("Profile updated");
        assertEquals("cards@example.org", text(p, R.id.tv_email_content).getText().toString());
        // The server's reply sets both fields, so the empty PayPal address replaces the "Tap to
        // set" placeholder.
        assertEquals("", text(p, R.id.tv_paypal_content).getText().toString());

        ShadowToast.reset();
        input(p, R.id.ll_paypal, "pay@example.org");
        awaitToast("Profile updated");
        // Setting PayPal leaves the email set before unchanged.
        assertEquals("cards@example.org", text(p, R.id.tv_email_content).getText().toString());
        assertEquals("pay@example.org", text(p, R.id.tv_paypal_content).getText().toString());
    }

    @Test
    public void emptyAndInvalidEmailsStopBeforeTheServer() {
        signIn();
        View p = profile();
        input(p, R.id.ll_email, "");
        // Empty input is refused with a toast at once, before any request is made.
        assertEquals("can not empty!", ShadowToast.getTextOfLatestToast());
        input(p, R.id.ll_paypal, "not-an-email");
        assertEquals("not a correct Email Address", ShadowToast.getTextOfLatestToast());
        // The placeholder remains, showing that no server reply was applied after the invalid
        // address.
        assertEquals("Tap to set", text(p, R.id.tv_paypal_content).getText().toString());
    }

    @Test
    public void inviteCodeRefusedUnlessAnotherUsersAndThenTheInviterIsCredited() {
        // New ids on each run make two new accounts.
        String inviter = "inviter" + System.nanoTime(), invitee = "invitee" + System.nanoTime();
        String code = login(inviter).getUserinfo().getInvite_code();
        // The invitee signs in last, so it is the stored user when the profile opens.
        String own = login(invitee).getUserinfo().getInvite_code();
        View p = profile();
        View row = p.findViewById(R.id.ll_invite_code);
        // The invite-code row is shown to a user who has not entered a code yet.
        assertEquals(View.VISIBLE, row.getVisibility());

        input(p, R.id.ll_invite_code, "NOSUCHCODE");
        awaitToast("Invalid invite code");
        input(p, R.id.ll_invite_code, own);
        awaitToast("You can not enter your own invite code");
        // Both refusals keep the row visible, so the user can try again.
        assertEquals(View.VISIBLE, row.getVisibility());

        input(p, R.id.ll_invite_code, code);
        awaitToast("Invite code accepted");
        // An accepted code hides the row.
        assertEquals(View.GONE, row.getVisibility());

        // Signing the inviter back in returns a config with "200" coins credited.
        assertEquals("200", login(inviter).getUserinfo().getCoin());
        login(invitee);
        // After signing in again, the invitee still has no row, so the accepted code is kept on
        // the server.
        assertEquals(View.GONE, profile().findViewById(R.id.ll_invite_code).getVisibility());
    }

    @Test
    public void dailyCoinsAreClaimedAndTheButtonStaysGreyForTheDay() {
        signIn();
        View p = profile();
        click(p, R.id.rl_getcoins);
        awaitToast(main.getString(R.string.reward_success));
        // The claim takes a new account from 0 to "100" coins.
        assertEquals("100", UserInfoStore.getInstance().loadAppConfig(app()).getUserinfo().getCoin());
        assertGrey(p);
        // A freshly opened profile is still grey, so the claim outlasts the view it was made in.
        assertGrey(profile());
    }

    private static void assertGrey(View p) {
        // The button's background must have been created from the grey shape resource.
        assertEquals(R.drawable.shape_gray, shadowOf(p.findViewById(R.id.tv_get).getBackground()).getCreatedFromResId());
        assertFalse(p.findViewById(R.id.rl_getcoins).isClickable());
    }

    @Test
    public void notificationSwitchIsStoredPerUserAndSwitchingOnSchedulesAgain() {
        String user = "" + signIn().getUserinfo().getUserId();
        View p = profile();
        ImageView off = p.findViewById(R.id.iv_off);
        assertEquals(R.mipmap.off_open, shadowOf(off.getDrawable()).getCreatedFromResId());
        click(p, R.id.rl_notification);
        // One tap swaps the icon and stores true under this user's preferences; a new profile
        // reads it back below.
        assertEquals(R.mipmap.off_icon, shadowOf(off.getDrawable()).getCreatedFromResId());
        assertTrue(SharedPrefsHelper.getBoolean(app(), user, "isNotification"));
        View q = profile();
        off = q.findViewById(R.id.iv_off);
        assertEquals(R.mipmap.off_icon, shadowOf(off.getDrawable()).getCreatedFromResId());

        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        while (alarms.getNextScheduledAlarm() != null) ;
        click(q, R.id.rl_notification);
        assertEquals(R.mipmap.off_open, shadowOf(off.getDrawable()).getCreatedFromResId());
        assertFalse(SharedPrefsHelper.getBoolean(app(), user, "isNotification"));
        assertNotNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void linksOpenTheStoreMailPagesAndHistories() {
        AppConfig config = signIn();
        View p = profile();
        click(p, R.id.ll_rate_us);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // "Rate us" opens the store page for this app's own package.
        assertEquals("market://details?id=" + main.getPackageName(), next.getDataString());
        click(p, R.id.ll_contact_us);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, next.getAction());
        assertEquals("mailto", next.getData().getScheme());
        assertEquals("support@rewardsapp.example", next.getData().getSchemeSpecificPart());
        assertEquals("Wallet 1", next.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail's subject and body identify the app version and the user.
        assertEquals("userid: " + config.getUserinfo().getUserId(), next.getStringExtra(Intent.EXTRA_TEXT));
        click(p, R.id.ll_faq);
        assertEquals("https://rewardsapp.example/faq.html", shadowOf(main).getNextStartedActivity().getDataString());
        click(p, R.id.ll_tos);
        assertEquals("https://rewardsapp.example/tos.html", shadowOf(main).getNextStartedActivity().getDataString());
        // Each row pairs the expected "tag" extra with the view id, kept as a string and parsed
        // back when clicked.
        String[][] rows = {{"balance", "" + R.id.ll_balance}, {"rewards", "" + R.id.ll_rewards}};
        for (String[] row : rows) {
            click(p, Integer.parseInt(row[1]));
            next = shadowOf(main).getNextStartedActivity();
            assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(row[0], next.getStringExtra("tag"));
        }
    }

    @Test
    public void logoutClearsTheUserAndOpensLoginAfterASecondIfTheScreenIsStillThere() {
        signIn();
        View p = profile();
        click(p, R.id.rl_logout);
        // Logout clears the stored user and config at once, but starts nothing yet.
        assertNull(UserInfoStore.getInstance().loadUserInfo(app()));
        assertNull(UserInfoStore.getInstance().loadAppConfig(app()));
        assertNull(shadowOf(main).getNextStartedActivity());
        // Moves the main looper on by one second, which runs the delayed opening of LoginActivity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());

        signIn();
        click(profile(), R.id.rl_logout);
        controller.pause().stop().destroy(); // the user leaves within the second
        // The screen was destroyed within the second, so the delayed step starts nothing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
