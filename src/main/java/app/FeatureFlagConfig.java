package app;

import common.ResultCallback;
import o.FeatureFlagSettings;

/**
 * The feature flags as the app reads them (app/FeatureFlagConfigResolver): a flag's value with its
 * source, typed with a fallback, or parsed into a class; and a fetch whose outcome the callback hears.
 */
public abstract class FeatureFlagConfig {
    public abstract FeatureFlagSettings getFlagData();

    public abstract void registerCallback(ResultCallback callback);

    public abstract <T> T getGenericObjectValue(String key, Class<T> classOfT);

    public abstract FlagValue getValue(String key);

    public abstract boolean getBoolean(String key, Boolean bool);

    public abstract String getString(String key, String str);

    public abstract double getDouble(String key, Double d);

    public abstract int getInt(String key, Integer num);
}
