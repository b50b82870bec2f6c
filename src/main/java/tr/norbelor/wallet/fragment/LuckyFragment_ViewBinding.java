/*
 * Binds LuckyFragment's progress bar and DWebView from its layout and clears both fields on
 * unbind.
 */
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

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
    // Throws an exception if R.id.webview is missing or is not a DWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", DWebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressBar = null;
    target.mWebView = null;

    this.target = null;
  }
}
