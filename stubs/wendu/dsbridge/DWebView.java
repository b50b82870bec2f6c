// Small replacement for the DSBridge library's DWebView, written from this app's callers: not the library itself.
// It only exposes a Java object's @JavascriptInterface methods to the page under a namespace.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The page reaches the object as window.&lt;namespace&gt;, or window.dsBridge when namespace is null. */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptObject(Object object, String namespace) {
        addJavascriptInterface(object, namespace == null ? "dsBridge" : namespace);
    }
}
