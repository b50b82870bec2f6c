/*
 * Binds RewardsFragment's list and refresh layout fields by id when constructed, and nulls them
 * again in unbind, which may run only once.
 */
package tr.norbelor.wallet.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.norbelor.walletnew.R;

public class RewardsFragment_ViewBinding<T extends RewardsFragment> implements Unbinder {
  protected T target;

  public RewardsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws if the id is absent from source or the view is of another type, and the
    // error message names the field.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The fields are nulled so the fragment holds no views after unbind; a second call finds
    // target null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_list = null;
    target.mSwipeRefreshLayout = null;

    this.target = null;
  }
}
