/*
 * Copies the header title and coin-count TextViews from the given layout into a MainActivity's
 * fields. unbind clears both references and throws if it is called a second time.
 */
package tr.norbelor.wallet.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.norbelor.walletnew.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_coin_num = Utils.findRequiredViewAsType(source, R.id.tv_coin_num, "field 'tv_coin_num'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // this.target is set to null at the end of unbind, so a repeated call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.tv_coin_num = null;

        this.target = null;
    }
}
