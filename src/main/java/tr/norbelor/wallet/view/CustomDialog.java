/*
 * The layout is inflated in the constructor, so findViewById works before show is called.
 */
package tr.norbelor.wallet.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog showing the given layout; callers find its views with findViewById.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int layoutId) {
        super(context);
        setContentView(layoutId);
    }
}
