package common;

import com.app.dream11.dream11.DreamApplication;

/**
 * The app's React Native start: ReactNativeInitializer
 * creates the host with the app's native modules and view managers and hands it to the Application.
 */
public final class ReactApplicationInitializer {
    private ReactApplicationInitializer() {
    }

    public static void init(DreamApplication application) {
        ReactNativeInitializer.initReactNative(application);
    }
}
