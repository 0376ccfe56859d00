/*
 * Answers feature-flag lookups by delegating to an injected FeatureFlagMediator and converting its
 * raw string values to typed results. getValue is the shared entry: it fetches the value with its
 * source and swaps a null or empty value for an empty one, logging a fallback. The typed getters
 * call getValue, then either return the caller's default, as FlagFallback.shouldUseDefault
 * decides, or parse the string, turning parse failures into the default or a zero-like value.
 * getGenericObjectValue parses a JSON config with Gson and returns null on absence or failure.
 */
package app;

import com.dream.sports.feature.constants.FlagSource;
import com.dream.sports.feature.constants.LogMetaConfigValueSource;
import com.dream.sports.pluggermodule.MelvofenLog;
import com.google.gson.Gson;
import common.ResultCallback;
import o.FeatureFlagMediator;
import o.FeatureFlagSettings;
import o.Injectable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagConfigResolver extends FeatureFlagConfig {
    /**
     * tag labels exception logs and logTag labels informational fallback logs.
     */
    private final String tag = "FeatureFlagConfigTypeConversion";
    private final String logTag = "FeatureFlagConfigResolverSource";
    private final FeatureFlagMediator mediator;

    @Injectable
    public FeatureFlagConfigResolver(FeatureFlagMediator featureFlagMediator) {
        Intrinsics.checkNotNullParameter(featureFlagMediator, "featureFlagMediator");
        this.mediator = featureFlagMediator;
    }

    @Override
    public FeatureFlagSettings getFlagData() {
        return this.mediator.getSettings();
    }

    @Override
    public void registerCallback(ResultCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Only a WeakReference is handed over, so this method itself does not keep the callback
        // alive; the caller has to hold a strong reference if it should stay reachable.
        this.mediator.fetchConfig(new WeakReference(callback), true);
    }

    private static HashMap<String, String> buildLogMeta(String requestedKey, String requestedValue) {
        HashMap<String, String> logMap = new HashMap<>();
        logMap.put("requestedKey", requestedKey);
        // Every entry built here reports DEFAULT_FALLBACK as the source; callers pass "null" or ""
        // as the requested value.
        logMap.put("responseSource", LogMetaConfigValueSource.DEFAULT_FALLBACK.toString());
        logMap.put("requestedValue", requestedValue);
        return logMap;
    }

    @Override
    public <T> T getGenericObjectValue(String key, Class<T> classOfT) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(classOfT, "classOfT");
        T t = null;
        String json = this.mediator.getConfig(key);
        // A missing or empty config skips parsing and returns null.
        if (json == null || Intrinsics.areEqual(json, "")) {
            HashMap<String, String> meta = buildLogMeta(key, "null");
            MelvofenLog.Logger companion = MelvofenLog.Logger;
            MelvofenLog.Logger.logInfo(this.logTag, "getGenericObjectValue success, returning from DEFAULT_FALLBACK config", meta);
        } else {
            try {
                // Parse errors are caught and logged with the exception class name, so callers get
                // null instead of an exception.
                t = new Gson().fromJson(json, classOfT);
            } catch (Exception e) {
                HashMap<String, String> errorMeta = buildLogMeta(key, "null");
                errorMeta.put("exceptionClass", e.getClass().getName());
                MelvofenLog.Logger errorCompanion = MelvofenLog.Logger;
                MelvofenLog.Logger.logException(this.tag, e, errorMeta);
            }
        }
        return t;
    }

    @Override
    public FlagValue getValue(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        FlagValue all = this.mediator.getConfigValue(key);
        String stringValue = all.getValue();
        FlagSource source = all.getSource();
        // Empty or missing values are replaced by an empty value from the same source
        if (stringValue == null || Intrinsics.areEqual(stringValue, "")) {
            HashMap<String, String> meta = buildLogMeta(key, "");
            MelvofenLog.Logger companion = MelvofenLog.Logger;
            MelvofenLog.Logger.logInfo(this.logTag, "getValue success, returning from DEFAULT_FALLBACK config", meta);
            // The source is kept so the typed getters can still base their default decision on
            // where the value came from.
            return new FlagValue("", source);
        }
        return all;
    }

    @Override
    public boolean getBoolean(String key, Boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        FlagValue value = getValue(key);
        if (FlagFallback.shouldUseDefault(value.getSource(), defaultValue)) {
            if (defaultValue != null) {
                return defaultValue.booleanValue();
            }
        } else {
            try {
                // Boolean.parseBoolean does not throw; it gives true only for "true" in any letter
                // case, so text like "1" or "yes" yields false rather than the default.
                return Boolean.parseBoolean(value.getValue());
            } catch (Exception e) {
                if (defaultValue != null) {
                    return defaultValue.booleanValue();
                }
            }
        }
        // Reached when the default is chosen but null, or parsing fails with a null default.
        return false;
    }

    @Override
    public String getString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        FlagValue value = getValue(key);
        if (FlagFallback.shouldUseDefault(value.getSource(), defaultValue)) {
            if (defaultValue != null) {
                return defaultValue;
            }
            // A null default becomes an empty string, so this method never returns null.
            return "";
        }
        try {
            return String.valueOf(value.getValue());
        } catch (Exception e) {
            if (defaultValue != null) {
                return defaultValue;
            }
            return "";
        }
    }

    @Override
    public double getDouble(String key, Double defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        FlagValue value = getValue(key);
        if (FlagFallback.shouldUseDefault(value.getSource(), defaultValue)) {
            if (defaultValue != null) {
                return defaultValue.doubleValue();
            }
        } else {
            try {
                // Example: "2.5" gives 2.5, while "abc" or "" throws and gives the default, or 0.0
                // when the default is null; a null value fails the null check and takes the same
                // path.
                String stringValue = value.getValue();
                Intrinsics.checkNotNull(stringValue);
                return Double.parseDouble(stringValue);
            } catch (Exception e) {
                if (defaultValue != null) {
                    return defaultValue.doubleValue();
                }
            }
        }
        return 0.0d;
    }

    @Override
    public int getInt(String key, Integer defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        FlagValue value = getValue(key);
        // When the default is chosen but null, control drops through to the final 0.
        if (FlagFallback.shouldUseDefault(value.getSource(), defaultValue)) {
            if (defaultValue != null) {
                return defaultValue.intValue();
            }
        } else {
            try {
                String stringValue = value.getValue();
                Intrinsics.checkNotNull(stringValue);
                // Empty or non-integer text, including numbers outside the int range, throws and
                // falls back to defaultValue, or to 0.
                return Integer.parseInt(stringValue);
            } catch (Exception e) {
                if (defaultValue != null) {
                    return defaultValue.intValue();
                }
            }
        }
        return 0;
    }
}
