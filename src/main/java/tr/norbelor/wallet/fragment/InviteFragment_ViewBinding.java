/*
 * Connects the four views that InviteFragment declares with @BindView to the views in its layout,
 * and clears them again on unbind.
 */
package tr.norbelor.wallet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.norbelor.walletnew.R;

public class InviteFragment_ViewBinding<T extends InviteFragment> implements Unbinder {
  protected T target;

  public InviteFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or
    // belongs to a view of another type.
    target.tv_no_invite = Utils.findRequiredViewAsType(source, R.id.tv_no_invite, "field 'tv_no_invite'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mListView'", ListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'mEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once per binding; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_no_invite = null;
    target.mListView = null;
    target.mScrollView = null;
    target.mEditText = null;

    this.target = null;
  }
}
