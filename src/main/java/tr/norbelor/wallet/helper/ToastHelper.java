/*
 * Shows a short toast with the given text; the other helpers use it for their error messages.
 */
package tr.norbelor.wallet.helper;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static void showToast(Context context, String toastString) {
        Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
    }

}
