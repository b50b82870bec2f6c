/*
 * Drives the real start flow once: SplashActivity goes to LoginActivity, signIn(login) signs in
 * through that screen, and MainActivity is built from the intent it returns. show() applies the
 * status-bar inset, measures and lays out the window at its current size, prints its texts, and
 * draws it into a PNG. Native graphics mode and the fixed 360×640dp qualifier make the saved
 * pixels a real drawing at phone size.
 */
package tr.norbelor.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import tr.norbelor.wallet.activity.LoginActivity;
import tr.norbelor.wallet.activity.MainActivity;
import tr.norbelor.wallet.activity.SplashActivity;

/**
 * The start command (see README): launches SplashActivity against the local rewards server, prints
 * the screen it lands on with its texts and saves a PNG of it; then signs in as the host would
 * and does the same for the main screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Start extends AppTest {

    @Test
    public void start() throws IOException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no stored user, the splash's delayed step within this one second must already have
        // started LoginActivity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        show(login, "target/screen-login.png");

        // Returns the intent that the login screen starts after a successful sign-in.
        next = signIn(login);
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        await(() -> true);
        show(main, "target/screen-main.png");
    }

    private static void show(Activity activity, String png) throws IOException {
        // The decor view is the whole window, so the picture includes the status-bar area.
        View root = activity.getWindow().getDecorView();
        // as a device does, hand the translucent status bar's height to the fitsSystemWindows layout
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        // Only the top inset is set, equal to the platform's status_bar_height dimension.
        root.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, statusBar, 0, 0)).build());
        // The window is measured and laid out again at its current size, so that views take the
        // new insets into account before they are drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + png + ")");
        System.out.print(texts(root));
        // The bitmap has the window's size, with ARGB_8888 colour and alpha.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; target/ must already exist there, or
        // FileOutputStream throws. try-with-resources closes the file even if compress fails.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
