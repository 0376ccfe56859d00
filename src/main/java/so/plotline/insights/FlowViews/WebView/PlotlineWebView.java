/*
 * Hosts a page in a WebView with JavaScript and DOM storage enabled, and exposes a JsBridge object
 * to page script under the name Plotline. Each onClick call from the page goes to the
 * ActionListener along with a freshly generated event id.
 */
package so.plotline.insights.FlowViews.WebView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import core.IdGenerator;
import core.WebViewPage;

public class PlotlineWebView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public PlotlineWebView(Context context, WebViewPage page, ActionListener actionListener) {

        super(context);

        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        this.addJavascriptInterface(new JsBridge(actionListener), "Plotline");

        // Check if url is html code
        if (page.url.contains("<html>") && page.url.contains("</html>")) {
            this.loadDataWithBaseURL(null, page.url, "text/html", "UTF-8", null);
        } else {
            this.loadUrl(page.url);
        }
    }

    public class JsBridge {
        public ActionListener listener;
        public JsBridge(ActionListener actionListener) { this.listener = actionListener; }

        @JavascriptInterface
        public void onClick(String type, String value, String modalId, String orderId, boolean isSoft, boolean closeCurrent) {
            // Exceptions thrown by the listener are printed and swallowed, so none of them travels
            // back into the JavaScript call.
            try {
                if (listener != null) {
                    listener.onAction(IdGenerator.generate(), type, value, modalId, orderId,  isSoft, closeCurrent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface ActionListener {
        /**
         * isSoft and closeCurrent arrive from JsBridge as primitives and are boxed here.
         */
        void onAction(String eventId, String type, String value, String modalId, String orderId, Boolean isSoft, Boolean closeCurrent);
    }
}
