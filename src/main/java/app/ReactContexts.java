package app;

import android.content.Context;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;

/**
 * The React context that events from a plain context go to: the context itself when it is one,
 * else the current one of the application's React Native host, if that host has started.
 */
public final class ReactContexts {
    private ReactContexts() {
    }

    public static ReactContext fromContext(Context context) {
        if (context instanceof ReactContext) {
            return (ReactContext) context;
        }
        Context application = context.getApplicationContext();
        if (application instanceof ReactApplication) {
            ReactNativeHost host = ((ReactApplication) application).getReactNativeHost();
            return host.hasInstance() ? host.getReactInstanceManager().getCurrentReactContext() : null;
        }
        return null;
    }
}
