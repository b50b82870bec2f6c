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

    target.tv_no_invite = Utils.a(source, R.id.tv_no_invite, "field 'tv_no_invite'", TextView.class);
    target.mListView = Utils.a(source, R.id.lv, "field 'mListView'", ListView.class);
    target.mScrollView = Utils.a(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mEditText = Utils.a(source, R.id.et_text, "field 'mEditText'", EditText.class);
  }
}
