package app;

import android.app.Application;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.defaults.DefaultJSIModulePackage;
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both overrides return null unless a subclass makes isNewArchitectureEnabled return true. The
 * new-architecture parts are react-android's defaults.
 */
public abstract class BaseReactHost extends ReactNativeHost {
    protected BaseReactHost(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter((Object) application, "application");
    }

    @Override
    protected ReactPackageTurboModuleManagerDelegate.Builder getReactPackageTurboModuleManagerDelegateBuilder() {
        if (isNewArchitectureEnabled()) {
            return (ReactPackageTurboModuleManagerDelegate.Builder) new DefaultTurboModuleManagerDelegate.Builder();
        }
        return null;
    }

    @Override
    protected JSIModulePackage getJSIModulePackage() {
        if (isNewArchitectureEnabled()) {
            return (JSIModulePackage) new DefaultJSIModulePackage(this);
        }
        return null;
    }

    /**
     * Defaults to false. Overriding it to return true makes this host supply
     * DefaultTurboModuleManagerDelegate.Builder and a DefaultJSIModulePackage.
     */
    protected boolean isNewArchitectureEnabled() {
        return false;
    }
}
