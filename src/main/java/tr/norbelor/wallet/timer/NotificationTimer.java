/*
 * schedule builds a broadcast for AlarmReceiver that carries the id and the message, then
 * registers it for the next matching time. When it fires, onReceive makes sure the channel exists
 * and posts the notification. The id ties the pieces together: it is the alarm's request code, the
 * notification id and the click intent's request code, so one id means one alarm and one
 * notification.
 */
package tr.norbelor.wallet.timer;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;

import tr.norbelor.wallet.activity.SplashActivity;
import tr.norbelor.wallet.image.TimeFormatter;
import tr.norbelor.walletnew.R;

/**
 * Schedules a notification at a time of day with AlarmManager. AlarmReceiver posts it when the
 * alarm fires.
 */
public class NotificationTimer {

    /**
     * Shared by every notification here. Creating it again each time is harmless, because an
     * existing channel is kept as it is.
     */
    private static final String CHANNEL_ID = "wallet_timer";

    /**
     * The alarm goes off at hour:minute:second.millisecond today, or tomorrow if that time has
     * passed. Repeat index 0 repeats it every day; any other index fires once. Scheduling again
     * with the same id replaces the alarm.
     */
    public static void schedule(Context context, int id, int hour, int minute, int second, int millisecond, String message, int repeatIndex) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, millisecond);
        // Example: at 18:30, a call for 18:00 lands tomorrow at 18:00, while 19:00 stays today.
        // The exact current millisecond also counts as passed.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("id", id);
        intent.putExtra("message", message);
        // With the id as request code plus UPDATE_CURRENT, a later call with the same id reuses
        // this PendingIntent and puts in the new message.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (repeatIndex == 0) {
            // Repeats every INTERVAL_DAY after the first time. RTC_WAKEUP wakes the device, and
            // since Android 4.4 repeating alarms may be delivered late.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Posts the alarm's message as a notification that opens SplashActivity.
     */
    public static class AlarmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Falls back to 0 when the extra is missing, so such notifications share id 0.
            int id = intent.getIntExtra("id", 0);
            String message = intent.getStringExtra("message");
            String appName = TimeFormatter.getAppName(context);

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from Android 8 on; older versions post without one.
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
            }

            Intent splash = new Intent(context, SplashActivity.class);
            // NEW_TASK is needed to start an activity from a receiver. CLEAR_TOP brings an
            // existing SplashActivity forward instead of stacking another one.
            splash.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent contentIntent = PendingIntent.getActivity(context, id, splash,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.wallet_logo)
                    .setContentTitle(appName)
                    .setContentText(message)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);
            manager.notify(id, builder.build());
        }
    }
}
