/*
 * Reads the crashes.bg_anr flag from a features response JSON string and passes it to the feature
 * toggle; parsing failures are reported and logged instead of thrown.
 */
package com.instabug.bganr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.commons.configurations.ConfigurationsHandler;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class BgAnrConfigurationHandler implements ConfigurationsHandler {
    private final BgAnrFeatureToggle featureToggle;

    public BgAnrConfigurationHandler(@NonNull BgAnrFeatureToggle provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.featureToggle = provider;
    }

    @Override
    public void onFeaturesReceived(@Nullable String featuresResponse) {
        try {
            if (featuresResponse != null) {
                // optJSONObject returns null when crashes is missing or is not an object, so such
                // responses leave the toggle untouched.
                JSONObject crashes = new JSONObject(featuresResponse).optJSONObject("crashes");

                // The has check leaves availability unchanged when the key is absent; optBoolean
                // then gives false for a value that is neither a boolean nor a true or false
                // string.
                if (crashes != null && crashes.has("bg_anr")) {
                    boolean isEnabled = crashes.optBoolean("bg_anr");
                    this.featureToggle.setAvailable(isEnabled);
                }
            }
        } catch (Throwable e) {
            // Reached on malformed JSON among other errors; the same message goes to InstabugCore
            // and to the IBG-CR log.
            String errorMessage = GenericExtKt.constructErrorMessage("Something went wrong while parsing BG ANRs configurations from features response", e);
            InstabugCore.reportError(e, errorMessage);
            InstabugSDKLogger.e("IBG-CR", errorMessage, e);
        }
    }

    /**
     * Nothing to clear here, because availability only changes when a response carries the key.
     */
    @Override
    public void onReset() {}
}
