package internal;

import com.facebook.react.fabric.ReactNativeConfig;

/**
 * A React Native config whose values all read as unset.
 */
public class NoOpReactNativeConfig implements ReactNativeConfig {
    @Override
    public boolean getBool(String param) {
        return false;
    }

    @Override
    public long getInt64(String param) {
        return 0L;
    }

    @Override
    public String getString(String param) {
        return "";
    }

    @Override
    public double getDouble(String param) {
        return 0.0d;
    }
}
