/*
 * Collects web vitals from a WebView. addJavascriptBridge exposes this object to page scripts as
 * IBGVitals. injectWebVitals stores the receiving listener and runs a script that loads the
 * web-vitals library and forwards CLS, FID and LCP values to the matching bridge methods, which
 * pass them to the stored listener. Both calls do nothing unless JavaScript is enabled on the
 * WebView and the OS version is at least 26. The bridge has to be added before a page loads to be
 * visible to that page's scripts.
 */
package com.instabug.apm.webview.vital;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.instabug.library.util.DeviceStateProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JavascriptWebVitalsBridge implements WebViewVitalsListener {
    public static final Companion companion = new Companion(null);
    /**
     * This field is set only by injectWebVitals, and each successful call replaces it. Vitals
     * arriving before any listener is set are dropped.
     */
    private WebViewVitalsListener listener;

    public final void injectWebVitals(WebView webView, WebViewVitalsListener listener2) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNull(listener2, "listener");
        // When this check fails, any previously stored listener stays in place and no script runs.
        if (webView.getSettings().getJavaScriptEnabled() && DeviceStateProvider.getOSVersion() >= 26) {
            this.listener = listener2;
            // With reportAllChanges, the library reports every update to a metric, so the listener
            // may receive several values for the same metric on one page.
            webView.evaluateJavascript("(function() {\n    var script = document.createElement('script');\n    script.src = 'https://unpkg.com/web-vitals/dist/web-vitals.iife.js';\n    script.onload = function() {\n        webVitals.onCLS(\n            function(vital) {\n                IBGVitals.onCls(vital.value);\n            }, {\n                reportAllChanges: true\n            });\n        webVitals.onFID(function(vital) {\n            IBGVitals.onFid(vital.value);\n        }, {\n            reportAllChanges: true\n        });\n        webVitals.onLCP(function(vital) {\n            IBGVitals.onLCP(vital.value);\n        }, {\n            reportAllChanges: true\n        });\n    };\n    document.head.appendChild(script);\n})();", null);
        }
    }

    public final boolean addJavascriptBridge(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        if (!webView.getSettings().getJavaScriptEnabled() || DeviceStateProvider.getOSVersion() < 26) {
            return false;
        }
        // The name "IBGVitals" must match the object the injected script calls.
        webView.addJavascriptInterface(this, "IBGVitals");
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override
    @JavascriptInterface
    public void onCls(double cls) {
        // Bridge methods are invoked from the page's JavaScript. The field is copied to a local so
        // that the null check and the call use the same value.
        WebViewVitalsListener webViewVitalsListener = this.listener;
        if (webViewVitalsListener != null) {
            webViewVitalsListener.onCls(cls);
        }
    }

    @Override
    @JavascriptInterface
    public void onFid(double fid) {
        WebViewVitalsListener webViewVitalsListener = this.listener;
        if (webViewVitalsListener != null) {
            webViewVitalsListener.onFid(fid);
        }
    }

    @Override
    @JavascriptInterface
    public void onLCP(double lcp) {
        WebViewVitalsListener webViewVitalsListener = this.listener;
        if (webViewVitalsListener != null) {
            webViewVitalsListener.onLCP(lcp);
        }
    }
}
