/*
 * Builds a launcher intent for SplashActivity and wraps it in a pin request. The caller passes the
 * icon as a resource id, and the label is the app's name from TimeFormatter.
 */
package tr.norbelor.wallet.image;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;

import tr.norbelor.wallet.activity.SplashActivity;

/**
 * Asks the launcher for a home-screen shortcut that opens SplashActivity (the pin request on
 * Android 8 and later, the INSTALL_SHORTCUT broadcast before).
 */
public class ShortcutUtils {

    public static void createShortcut(Context context, int icon) {
        Intent launchIntent = new Intent(context, SplashActivity.class);
        launchIntent.setAction(Intent.ACTION_MAIN);
        // ACTION_MAIN with the launcher category makes the shortcut start the app the way its own
        // icon does.
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "launch")
                .setShortLabel(TimeFormatter.getAppName(context))
                .setIcon(IconCompat.createWithResource(context, icon))
                .setIntent(launchIntent)
                .build();
        // With null, no callback is asked for, so the caller never learns whether the user
        // accepted. The boolean returned when pinning is unsupported is not used.
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }
}
