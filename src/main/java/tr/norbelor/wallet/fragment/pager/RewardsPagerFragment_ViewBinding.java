package tr.norbelor.wallet.fragment.pager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tr.norbelor.walletnew.R;

/**
 * Connects RewardsPagerFragment to its layout: the constructor finds the swipe layout, the
 * recycler view and the empty-text view by id and puts them in the fragment's fields.
 * findRequiredViewAsType fails at once if a view is missing or has a different type. unbind sets
 * those fields to null and then clears the target reference.
 */
public class RewardsPagerFragment_ViewBinding<T extends RewardsPagerFragment> implements Unbinder {
    protected T target;

    public RewardsPagerFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is used in the error message if this id is not found or the view
        // has another type.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_no_reward = Utils.findRequiredViewAsType(source, R.id.tv_no_reward, "field 'tv_no_reward'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Setting these fields to null keeps the fragment from holding views after its view
        // hierarchy is gone.
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.tv_no_reward = null;
        this.target = null;
    }

}
