// Small replacement for the DSBridge library's DWebView, written from this app's callers: not the library itself.
// It only exposes a Java object's @JavascriptInterface methods to the page under a namespace.
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Method;

public class DWebView extends WebView {

    public DWebView(Context context) {
        super(context);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The page reaches the object as window.&lt;namespace&gt;.call(method, arg), or window.dsBridge
     * when namespace is null. A WebView hands a page's number or string to an Object parameter as
     * null, so the page passes its argument as text through call.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void addJavascriptObject(Object object, String namespace) {
        // Here each object becomes its own window property; the library instead registers the
        // object inside its single bridge, and pages call dsBridge.call("namespace.method", arg).
        addJavascriptInterface(new Bridge(object), namespace == null ? "dsBridge" : namespace);
    }

    /** What the page sees under the namespace. */
    public static class Bridge {

        private final Object object;

        Bridge(Object object) {
            this.object = object;
        }

        /** Invokes the object's @JavascriptInterface method of that name with arg; answers its result as text. */
        @JavascriptInterface
        public String call(String method, String arg) throws Exception {
            for (Method m : object.getClass().getMethods()) {
                if (m.getName().equals(method) && m.getParameterTypes().length == 1
                        && m.isAnnotationPresent(JavascriptInterface.class)) {
                    Object result = m.invoke(object, arg);
                    return result == null ? null : String.valueOf(result);
                }
            }
            throw new NoSuchMethodException(method);
        }
    }
}
