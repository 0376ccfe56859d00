/*
 * Applies the "composables" section of a configuration JSON object to a ComposeTraceSettings
 * store. handleConfiguration writes the enabled flag first. When the flag is off, it resets the
 * settings. When it is on, it copies a custom-layout flag and two limits, each with a default. A
 * missing "composables" key also resets the settings, and any throwable is reported and logged
 * rather than rethrown.
 */
package com.instabug.apm.compose.compose_spans.configuration;

import com.instabug.apm.configuration.ConfigurationHandler;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import org.json.JSONObject;

public final class ComposeSpansConfigurationHandler implements ConfigurationHandler {
    private final ComposeTraceSettings provider;

    public ComposeSpansConfigurationHandler(ComposeTraceSettings composeConfigurationProvider) {
        this.provider = composeConfigurationProvider;
    }

    @Override
    public void handleConfiguration(JSONObject json) {
        if (json != null) {
            try {
                if (json.has("composables")) {
                    JSONObject composables = json.optJSONObject("composables");
                    // A "composables" key whose value is not a JSON object leaves the settings
                    // neither updated nor reset.
                    if (composables != null) {
                        // A missing or non-boolean "enabled" counts as false, so the settings are
                        // reset.
                        boolean optBoolean = composables.optBoolean("enabled", false);
                        this.provider.setFeatureEnabled(optBoolean);
                        if (!optBoolean) {
                            reset();
                        } else {
                            applyComposeSettings(composables);
                        }
                    }
                } else {
                    APMLogger.logSDKProtected("Can't parse compose spans configurations, object is null.");
                    reset();
                }
            } catch (Throwable th) {
                // The enabled flag is written before the other values, so a throw partway through
                // can leave the settings partly applied.
                String errorMessage = GenericExtKt.constructErrorMessage(null, th);
                InstabugCore.reportError(th, errorMessage);
                InstabugSDKLogger.e("IBG-Core", errorMessage, th);
            }
        }
    }

    @Override
    public void reset() {
        this.provider.reset();
    }

    private final void applyComposeSettings(JSONObject json) {
        ComposeTraceSettings settings = this.provider;
        // Absent or unconvertible keys fall back to true, 200 and 1000 respectively.
        settings.setComposeCustomLayoutBEEnabled(json.optBoolean("custom_ibg_compose_layout_enabled", true));
        settings.setRequestLimit(json.optInt("limit_per_request", 200));
        settings.setStoreLimit(json.optInt("store_limit", 1000));
    }
}
