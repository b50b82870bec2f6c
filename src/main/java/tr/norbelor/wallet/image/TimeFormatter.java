/*
 * Static helpers with no shared state; each call builds what it needs from the Context it is
 * given. For the share image, call createShareImage first and then saveBitmapToFile to get a file.
 */
package tr.norbelor.wallet.image;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.util.Patterns;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers: dates, email check, links and mail, messages, app name and version, and the
 * invite share image.
 */
public class TimeFormatter {

    /**
     * Date text for a time in milliseconds, e.g. "2018-06-01 18:00:00".
     */
    public static String format(long time) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
        // uses the device's time zone, so 0 shows as 1970-01-01 00:00:00 only under UTC.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return df.format(new Date(time));
    }

    public static boolean isValidEmail(String email) {
        // Matches Android's built-in email pattern against the whole string; a null email throws,
        // because the matcher needs text.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // If no app handles the URL, startActivity throws ActivityNotFoundException, which is not
        // caught here.
        context.startActivity(intent);
    }

    /**
     * Opens a mail app addressed to email, with the app name and version as subject and the user
     * id as text.
     */
    public static void sendEmail(Context context, String email, Long userId) {
        // SENDTO with a mailto URI limits the choice to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, getAppName(context) + " " + getVersionName(context));
        // A null userId becomes the text "userid: null", because string concatenation accepts
        // null.
        intent.putExtra(Intent.EXTRA_TEXT, "userid: " + userId);
        context.startActivity(intent);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives an empty version, so the subject then ends with a space.
            return "";
        }
    }

    /**
     * A copy of icon with text drawn at (x, y) in dp.
     */
    public static Bitmap createShareImage(Context context, Bitmap icon, String text, int x, int y) {
        float density = context.getResources().getDisplayMetrics().density;
        // The copy is a mutable ARGB_8888 bitmap, so it can be drawn on and the caller's icon is
        // left unchanged.
        Bitmap bitmap = icon.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // The text size is 24 scaled by density. At density 2.0 it is 48 px, and x = 10 dp lands
        // at 20 px.
        paint.setTextSize(24 * density);
        // y is the text baseline, so the letters sit above it.
        canvas.drawText(text, x * density, y * density, paint);
        return bitmap;
    }

    /**
     * Writes bitmap as PNG to external storage under name + ".png". Returns null if it fails.
     */
    public static File saveBitmapToFile(Bitmap bitmap, String name) {
        // The file goes at the top of external storage, and an existing file with the same name is
        // overwritten.
        File file = new File(Environment.getExternalStorageDirectory(), name + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            return file;
        } catch (IOException e) {
            Log.e("TimeFormatter", "saveBitmapToFile: " + e.getMessage());
            return null;
        }
    }
}
