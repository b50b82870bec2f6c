/*
 * Covers MainActivity's bottom navigation, its title and coin display, exiting on a double back
 * press, and the daily notification alarm. shownFragment decides which fragment the user sees by
 * matching the container's children to visible fragments. alarms reads AlarmManager through its
 * Robolectric shadow. The notification tests show that a per-user "isNotification" preference set
 * to true stops the alarm from being scheduled at startup, while onResult(2) schedules it.
 */
package tr.norbelor.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import tr.norbelor.wallet.activity.MainActivity;
import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.helper.SharedPrefsHelper;
import tr.norbelor.walletnew.R;

/** The main screen (tabs, title, coins, back to exit) and the daily notification. */
public class MainScreenTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The fragment on top in the container: the one the user sees. */
    private static String shownFragment(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = main.findViewById(R.id.fl_main);
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible() && f.getView() == container.getChildAt(i)) return f.getClass().getSimpleName();
            }
        }
        return null;
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void tabsSwitchFragmentAndTitleAndCoinsRefresh() {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // Five tabs, with Tasks selected at start.
        assertEquals(5, nav.getMenu().size());
        assertEquals(R.id.item_tasks, nav.getSelectedItemId());
        assertEquals("Tasks", text(main, R.id.tv_title));
        assertEquals("TasksFragment", shownFragment(main));
        assertEquals("0", text(main, R.id.tv_coin_num));

        // The three arrays are parallel, and they end on Tasks so that returning to the first tab
        // is checked too.
        int[] items = {R.id.item_rewards, R.id.item_invite, R.id.item_luck, R.id.item_profile, R.id.item_tasks};
        String[] titles = {"Rewards", "Invite", "Lucky", "Profile", "Tasks"};
        String[] fragments = {"RewardsFragment", "InviteFragment", "LuckyFragment", "ProfileFragment", "TasksFragment"};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            assertEquals(titles[i], text(main, R.id.tv_title));
            assertEquals(fragments[i], shownFragment(main));
            // Exactly one fragment may be visible after each switch, so the other tabs must be
            // hidden and not just covered.
            assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible).count());
        }

        UserInfoStore.getInstance().updateCoins(app, "300");
        // Pausing and resuming makes the activity read the coin count from the store again.
        controller.pause().resume();
        assertEquals("300", text(main, R.id.tv_coin_num));
        UserInfoStore.getInstance().updateCoins(app, "500");
        // onResult(1) refreshes the coins with no lifecycle change.
        main.onResult(1);
        assertEquals("500", text(main, R.id.tv_coin_num));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first press is consumed and only shows the hint toast.
        assertTrue(main.dispatchKeyEvent(back));
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the app reads the wall clock
        // Clears the last toast so the next assertion sees a new toast and not the old one.
        ShadowToast.reset();
        main.dispatchKeyEvent(back); // too late: a new first press
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // A late second press counts as a first press again, so the process must still be alive.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // This press falls within two seconds of the previous one. It starts the home screen and
        // kills the process, and ShadowProcess records the kill.
        main.dispatchKeyEvent(back);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void dailyNotificationAt18IsPostedWhenTheAlarmFires() {
        signIn();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Peeking leaves the alarm scheduled, so it can still be fired below.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        // The trigger must lie in the future: if 18:00 has already passed today, it falls on the
        // next day.
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        alarms().fireAlarm(alarm);
        // Idling lets the alarm's broadcast be handled and the notification be posted.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.app_name), n.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void notificationSwitchedOffIsNotScheduledUntilOnResult2() {
        long userId = signIn().getUserinfo().getUserId();
        // The flag is stored under the user id as a string; true here means the notification is
        // switched off.
        SharedPrefsHelper.putBoolean(app, userId + "", "isNotification", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        // onResult(2) schedules the alarm even though the flag stays switched off.
        main.onResult(2);
        assertEquals(1, alarms().getScheduledAlarms().size());
    }
}
