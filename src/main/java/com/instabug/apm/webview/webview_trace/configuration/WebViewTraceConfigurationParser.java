/*
 * Reads the WebView trace settings from a remote configuration object at the path ui.webviews and
 * writes them into the shared WebViewTraceConfigurations provider. When the config, ui or webviews
 * object is absent, the provider is reset. Otherwise the enabled flag is stored, and then either
 * the limits are copied or the provider is reset. Errors thrown while applying the values are
 * reported and logged, and whatever was already written stays in place.
 */
package com.instabug.apm.webview.webview_trace.configuration;

import com.instabug.apm.configuration.FeatureConfigurationHandler;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import org.json.JSONObject;

public final class WebViewTraceConfigurationParser implements FeatureConfigurationHandler {
    private final WebViewTraceConfigurations provider;

    public WebViewTraceConfigurationParser(WebViewTraceConfigurations configurationProvider) {
        this.provider = configurationProvider;
    }

    private final void handleNullConfig() {
        APMLogger.logSDKProtected("Can't parse WebViews configurations, object is null.");
        reset();
    }

    /**
     * Each missing key falls back to its default: 200 per request, 1000 stored, a 2000 ms callback
     * threshold, partial views off and a 0.75 partial percentage. optDouble returns a double,
     * which is narrowed to float here.
     */
    private final void applyLimits(JSONObject webViews) {
        WebViewTraceConfigurations webViewTraceConfigurations = this.provider;
        webViewTraceConfigurations.setRequestLimit(webViews.optInt("limit_per_request", 200));
        webViewTraceConfigurations.setStoreLimit(webViews.optInt("store_limit", 1000));
        webViewTraceConfigurations.setMaxCallbackThresholdMs(webViews.optInt("max_callback_threshold_ms", 2000));
        webViewTraceConfigurations.setPartialViewEnabled(webViews.optBoolean("partial_enabled", false));
        webViewTraceConfigurations.setPartialViewPercentage((float) webViews.optDouble("partial_percentage", 0.75d));
    }

    private final void applyEnabledConfig(JSONObject webViews) {
        boolean enabled = webViews.optBoolean("enabled", false);
        this.provider.setFeatureEnabled(enabled);
        if (enabled) {
            applyLimits(webViews);
        } else {
            // When the feature is disabled, none of the limit keys are read; the provider's own
            // reset decides the resulting values.
            reset();
        }
    }

    @Override
    public void parseConfigurations(JSONObject configs) {
        if (configs != null) {
            JSONObject ui = configs.optJSONObject("ui");
            if (ui != null) {
                JSONObject webViews = ui.optJSONObject("webviews");
                if (webViews != null) {
                    try {
                        applyEnabledConfig(webViews);
                    } catch (Throwable th) {
                        String message = GenericExtKt.constructErrorMessage(null, th);
                        InstabugCore.reportError(th, message);
                        InstabugSDKLogger.e("IBG-Core", message, th);
                    }
                    // Returning here skips handleNullConfig, so a failure inside
                    // applyEnabledConfig does not reset the provider.
                    return;
                }
            }
        }
        handleNullConfig();
    }

    @Override
    public void reset() {
        this.provider.reset();
    }
}
