/*
 * Inflates its fixed layout in the constructor and adds no behaviour; showing and dismissing it
 * are left to the caller.
 */
package tr.norbelor.wallet.view;

import android.app.Dialog;
import android.content.Context;

import tr.norbelor.walletnew.R;

/**
 * Progress dialog shown while a request runs; R.layout.dialog_loading holds the spinner.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
    }
}
