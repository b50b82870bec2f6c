package tr.norbelor.wallet.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tr.norbelor.walletnew.R;

import wendu.dsbridge.DWebView;

public class LuckyFragment_ViewBinding<T extends LuckyFragment> implements Unbinder {
  protected T target;

  public LuckyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mProgressBar = Utils.a(source, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.a(source, R.id.webview, "field 'mWebView'", DWebView.class);
  }
}
