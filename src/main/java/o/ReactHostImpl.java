package o;

import android.app.Application;

import app.BaseReactHost;

import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;
import com.evberia.EvbeRiaModule;
import com.evnora.EvnoRaModule;
import com.microsoft.codepush.react.CodePush;
import com.quatelio.QuateLioModule;
import com.zensavel.ZensaVelModule;
import shared.ClassListReactPackage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The app's React Native host: react-android's core package, the update package, the app's own
 * native modules and view managers, the stories SDK's views (o.StorylyReactPackage), the gesture
 * handler's and the pager's packages, with the JS
 * bundle that the update package names.
 */
public final class ReactHostImpl implements ReactApplication {
    private final ReactNativeHost host;

    public ReactHostImpl(Application application,
                         List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules,
                         List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers,
                         boolean isDelayEnabled, boolean isDevMode, CodePush codePush) {
        final ReactPackage appPackage = new ClassListReactPackage(nativeModules, nativeViewManagers);
        // The plug-in modules: the plug-in core, its feature flags, experiments and events.
        final ReactPackage pluginPackage = new ClassListReactPackage(Arrays.asList(QuateLioModule.class,
                EvbeRiaModule.class, ZensaVelModule.class, EvnoRaModule.class), Collections.emptyList());
        host = new BaseReactHost(application) {
            @Override
            public boolean getUseDeveloperSupport() {
                return isDevMode;
            }

            @Override
            protected List<ReactPackage> getPackages() {
                return Arrays.asList(new MainReactPackage(), codePush, appPackage, new StorylyReactPackage(),
                        new GestureHandlerPackage(), new ReactPagerPackage(), pluginPackage);
            }

            @Override
            protected String getJSBundleFile() {
                return CodePush.getJSBundleFile();
            }

            /**
             * Hermes is the app's JS engine. The factory loads the engine's native library only
             * when the React context is created, on React's own background thread.
             */
            @Override
            protected JavaScriptExecutorFactory getJavaScriptExecutorFactory() {
                return new HermesExecutorFactory();
            }

            @Override
            protected String getJSMainModuleName() {
                return "index";
            }
        };
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return host;
    }
}
