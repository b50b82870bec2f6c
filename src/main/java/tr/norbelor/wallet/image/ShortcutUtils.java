package tr.norbelor.wallet.image;

import android.content.Context;
import android.content.Intent;

import tr.norbelor.wallet.activity.SplashActivity;

/**
 * Asks the launcher for a home-screen shortcut that opens SplashActivity.
 */
public class ShortcutUtils {

    public static void createShortcut(Context context, int icon) {
        Intent launchIntent = new Intent(context, SplashActivity.class);
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, TimeFormatter.getAppName(context));
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, icon));
        context.sendBroadcast(shortcut);
    }
}
