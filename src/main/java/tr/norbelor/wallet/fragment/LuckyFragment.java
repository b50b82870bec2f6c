/*
 * Hosts a web page from the app's assets in a DWebView, passing the user id and session token in
 * its query string and exposing a CoinsJsInterface object to its scripts. A WebViewClient drives
 * the progress bar and hides it once the page finishes. When the fragment's view is destroyed, the
 * web view is detached from its parent, stopped, cleared and destroyed before the superclass
 * teardown runs.
 */
package tr.norbelor.wallet.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import tr.norbelor.wallet.cache.UserInfoStore;
import tr.norbelor.wallet.entities.AppUserInfo;
import tr.norbelor.wallet.webbridge.CoinsJsInterface;
import tr.norbelor.walletnew.R;

import wendu.dsbridge.DWebView;

public class LuckyFragment extends BaseFragment {

  @BindView(R.id.pb)
  ProgressBar mProgressBar;

  @BindView(R.id.webview)
  DWebView mWebView;

  private WebViewClient webViewClient = new WebViewClient(){
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      mProgressBar.setProgress(view.getProgress());
      mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      // The URL carries the session token, so it is not logged.
      Log.d("LuckyFragment", "onPageStarted: "+view.getProgress());
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
      super.onPageCommitVisible(view, url);
      // Updates the bar when the new page first becomes visible, which can happen before
      // onPageFinished.
      mProgressBar.setProgress(view.getProgress());
    }
  };

  @Override
  protected void initViews() {
    // The two %s placeholders are filled in order with the user id and the session token in
    // initWebView.
    initWebView(mWebView, "file:///android_asset/index.html?userid=%s&appname=walletandroid&appversion=1&token=%s",
            webViewClient);
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void initWebView(DWebView webView, String url, WebViewClient webViewClient) {
    Log.d("LuckyFragment", "initWebView: ");
    AppUserInfo ui = UserInfoStore.getInstance().loadAppConfig(getActivity()).getUserinfo();
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    // Registered with a null namespace, so in DSBridge its methods are called from JavaScript
    // without a namespace prefix.
    webView.addJavascriptObject(new CoinsJsInterface(getActivity()), null);
    webView.loadUrl(String.format(url, ui.getUserId(), UserInfoStore.getInstance().loadUserInfo(getActivity()).getSessionToken()));
    webView.setWebViewClient(webViewClient);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_luckypan;
  }

  @Override
  public void onDestroyView() {
    releaseWebView();
    super.onDestroyView();
  }

  private void releaseWebView(){
    if (mWebView != null) {
      // The web view is removed from its parent first, so destroy runs on a detached view.
      ViewParent parent = mWebView.getParent();
      if(parent!= null){
        ((ViewGroup)parent).removeView(mWebView);
      }
      mWebView.stopLoading();
      mWebView.getSettings().setJavaScriptEnabled(false);
      mWebView.clearHistory();
      mWebView.clearView();
      mWebView.removeAllViews();
      // Any error from destroy is swallowed so that onDestroyView still goes on to the superclass
      // call.
      try {
        mWebView.destroy();
      } catch (Throwable ex) {

      }
    }
  }
}
