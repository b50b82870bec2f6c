/*
 * Connects NewsActivity to its layout. The constructor looks up the pager, tab strip and coin text
 * by id, assigns them to the activity's fields, and routes clicks on the back area to clickBack.
 * unbind clears those fields and the listener and can succeed only once.
 */
package tr.norbelor.wallet.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.astuetz.PagerSlidingTabStrip;
import tr.norbelor.walletnew.R;

public class NewsActivity_ViewBinding<T extends NewsActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    private View backView;

    public NewsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
        target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);

        backView = Utils.findRequiredView(source, R.id.ll_back, "method 'clickBack'");
        // ButterKnife's debouncing listener ignores a click that closely follows another, so a
        // quick double tap calls clickBack once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
                                        @Override public void doClick(View v) {
                                            target.clickBack(v);
                                        }
                                    });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pager = null;
        target.tabs = null;
        target.tv_coin = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
