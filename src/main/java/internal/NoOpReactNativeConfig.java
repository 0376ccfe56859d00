package internal;

import com.facebook.react.fabric.ReactNativeConfig;

/**
 * Declares no members, so all behaviour comes from the ReactNativeConfig interface.
 */
public class NoOpReactNativeConfig implements ReactNativeConfig {
}
