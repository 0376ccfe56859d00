package common;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;

import o.ReactHostManager;

/**
 * ReactNativeInitializer's names for the host's factory, o.ReactHostManager: the host made with the
 * app's modules and view managers, and the observer that tells React of the app's lifecycle.
 */
public final class ReactHostFactory {
    private ReactHostFactory() {
    }

    public static ReactApplication createReactInstanceManager(Application application,
            List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules,
            List<? extends Class<? extends ViewManager<?, ?>>> viewManagers, String appVersion,
            boolean isDelayEnabled, boolean isDevMode, PublishSubject<String> jsBundleFetchedNotifier) {
        return ReactHostManager.initialize(application, nativeModules, viewManagers, appVersion,
                isDelayEnabled, isDevMode, jsBundleFetchedNotifier);
    }

    public static AppLifecycleObserver createLifecycleObserver(ReactApplication application) {
        return ReactHostManager.createDelegate(application);
    }
}
