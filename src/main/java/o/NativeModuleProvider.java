/*
 * Singleton whose moduleClass always returns null, so it names no React Native module class.
 */
package o;

import com.facebook.react.bridge.ReactContextBaseJavaModule;

public final class NativeModuleProvider {
    public static final NativeModuleProvider INSTANCE = new NativeModuleProvider();

    private NativeModuleProvider() {}

    public static Class<? extends ReactContextBaseJavaModule> moduleClass() {
        return null;
    }
}
