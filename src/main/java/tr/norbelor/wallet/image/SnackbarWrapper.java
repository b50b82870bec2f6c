/*
 * Builds a short Snackbar with an orange background through make, lets callers chain gravity and
 * color changes, and then shows it. The Snackbar is reached through a static weak reference that
 * each new wrapper overwrites, so the setters and show act on the most recently made Snackbar, and
 * do nothing if it has been collected.
 */
package tr.norbelor.wallet.image;

import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

import tr.norbelor.walletnew.R;

public class SnackbarWrapper {

    // Holds the most recently created Snackbar; shared by all wrapper instances.
    private static WeakReference<Snackbar> snackbarRef;
    // Keeps this wrapper's Snackbar from being collected before show.
    private Snackbar snackbar;

    private SnackbarWrapper() {
        throw new RuntimeException("no create singleton");
    }

    private SnackbarWrapper(WeakReference<Snackbar> snackbarWeakReference) {
        snackbarRef = snackbarWeakReference;
        snackbar = snackbarWeakReference.get();
    }

    public Snackbar getSnackbar() {
        if (snackbarRef == null || snackbarRef.get() == null) return null;
        return snackbarRef.get();
    }

    public SnackbarWrapper setGravity(int gravity) {
        if (getSnackbar() != null) {
            // Only the width and height of the current layout params are copied into the new
            // FrameLayout params, so any other settings those params held are dropped.
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(getSnackbar().getView().getLayoutParams().width,
                            getSnackbar().getView().getLayoutParams().height);
            params.gravity = gravity;
            getSnackbar().getView().setLayoutParams(params);
        }
        return this;
    }

    public static SnackbarWrapper make(View view, String msg) {
        return new SnackbarWrapper(new WeakReference<>(Snackbar.make(view, msg, Snackbar.LENGTH_SHORT)))
                .setBackgroundColor(view.getResources().getColor(R.color.short_orange));
    }

    public SnackbarWrapper setBackgroundColor(int color) {
        if (getSnackbar() != null) getSnackbar().getView().setBackgroundColor(color);
        return this;
    }

    public void show() {
        Log.e("Jet", "show()");
        // If the Snackbar has been collected, show only logs and nothing appears on screen.
        if (this.getSnackbar() != null) {
            Log.e("Jet", "show");
            this.getSnackbar().show();
        } else {
            Log.e("Jet", "recycled");
        }
    }
}
