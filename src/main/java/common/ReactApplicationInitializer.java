package common;

import android.os.Build;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11MqttModuleImpl;
import com.app.dream11.react.D11ReactApiCacheJSIModuleImpl;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.react.D11ReactNativeAttributionModuleImpl;
import com.app.dream11.react.D11ReactStorageJSIModuleImpl;
import com.app.dream11.react.Dream11ReactBridge;
import com.app.dream11.react.PictureInPictureModule;
import com.app.dream11.react.ScreenOrientationModule;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationManager;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;
import com.garmeza.react.bridge.NativeShimmerViewManager;
import com.garmeza.react.bridge.NewNativeShimmerViewManager;
import com.garmeza.react.countdowntimer.CountDownTimerManager;
import com.garmeza.react.dreamlist.DreamListCellManager;
import com.garmeza.react.dreamlist.DreamListConditionalManager;
import com.garmeza.react.dreamlist.DreamListManager;
import com.garmeza.react.performancetracker.PerformanceTrackerViewManager;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import o.ReactHostManager;

/**
 * Creates the app's React Native host and hands it to the Application, with the app's native
 * modules and view managers. The lists are those of ReactNativeInitializer.initReactNative, in its
 * order, that are in the build; that method takes over once all the classes it names build.
 */
public final class ReactApplicationInitializer {
    private ReactApplicationInitializer() {
    }

    public static void init(DreamApplication application) {
        List<Class<? extends ReactContextBaseJavaModule>> nativeModules = new ArrayList<>(Arrays.asList(
                Dream11ReactBridge.class,
                D11ReactNativeAttributionModuleImpl.class,
                D11ReactJSIModuleImpl.class,
                D11MqttModuleImpl.class,
                D11ReactApiCacheJSIModuleImpl.class,
                D11ReactStorageJSIModuleImpl.class,
                ScreenOrientationModule.class));
        // As in ReactNativeInitializer: picture-in-picture exists from API 26 on.
        if (Build.VERSION.SDK_INT >= 26) {
            nativeModules.add(PictureInPictureModule.class);
        }
        List<Class<? extends ViewManager<?, ?>>> viewManagers = Arrays.asList(
                NativeShimmerViewManager.class,
                NewNativeShimmerViewManager.class,
                CountDownTimerManager.class,
                PerformanceTrackerViewManager.class,
                DreamListManager.class,
                DreamListCellManager.class,
                DreamListConditionalManager.class,
                Dream11PagerAnimationManager.class);
        application.setReactApplication(ReactHostManager.initialize(application,
                nativeModules, viewManagers, "5.23.0",
                false, BuildFlags.DEBUG, PublishSubject.create()));
    }
}
