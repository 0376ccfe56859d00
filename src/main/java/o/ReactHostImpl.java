package o;

import android.app.Application;

import app.BaseReactHost;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;
import com.microsoft.codepush.react.CodePush;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's React Native host: react-android's core package, the update package and the app's own
 * native modules and view managers, with the JS bundle that the update package names.
 */
public final class ReactHostImpl implements ReactApplication {
    private final ReactNativeHost host;

    public ReactHostImpl(Application application,
                         List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules,
                         List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers,
                         boolean isDelayEnabled, boolean isDevMode, CodePush codePush) {
        final ReactPackage appPackage = new AppPackage(nativeModules, nativeViewManagers);
        host = new BaseReactHost(application) {
            @Override
            public boolean getUseDeveloperSupport() {
                return isDevMode;
            }

            @Override
            protected List<ReactPackage> getPackages() {
                return Arrays.asList(new MainReactPackage(), codePush, appPackage);
            }

            @Override
            protected String getJSBundleFile() {
                return CodePush.getJSBundleFile();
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

    /**
     * Makes the app's module and view manager classes; each module takes the React context, each
     * view manager nothing.
     */
    private static final class AppPackage implements ReactPackage {
        private final List<? extends Class<? extends ReactContextBaseJavaModule>> modules;
        private final List<? extends Class<? extends ViewManager<?, ?>>> viewManagers;

        AppPackage(List<? extends Class<? extends ReactContextBaseJavaModule>> modules,
                   List<? extends Class<? extends ViewManager<?, ?>>> viewManagers) {
            this.modules = modules;
            this.viewManagers = viewManagers;
        }

        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
            List<NativeModule> result = new ArrayList<>();
            for (Class<? extends ReactContextBaseJavaModule> module : modules) {
                try {
                    result.add(module.getConstructor(ReactApplicationContext.class).newInstance(reactContext));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + module.getName(), e);
                }
            }
            return result;
        }

        @Override
        public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
            List<ViewManager> result = new ArrayList<>();
            for (Class<? extends ViewManager<?, ?>> viewManager : viewManagers) {
                try {
                    result.add(viewManager.getConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + viewManager.getName(), e);
                }
            }
            return result;
        }
    }
}
