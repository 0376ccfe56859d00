package app;

import android.app.Application;

import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.defaults.DefaultTurboModuleManagerDelegate;
import kotlin.jvm.internal.Intrinsics;

/**
 * Both overrides return null unless a subclass makes isNewArchitectureEnabled return true.
 */
public abstract class BaseReactHost extends com.facebook.react.getSignupData {
    protected BaseReactHost(Application application) {
        Intrinsics.checkNotNullParameter((Object) application, "application");
        super(application);
    }

    @Override
    public com.facebook.react.a.values HaptikSDK$d() {
        if (isNewArchitectureEnabled()) {
            return (com.facebook.react.a.values) new DefaultTurboModuleManagerDelegate.values();
        }
        return null;
    }

    @Override
    public JSIModulePackage HaptikSDK$e() {
        if (isNewArchitectureEnabled()) {
            return (JSIModulePackage) new HostJsiModulePackage(this);
        }
        return null;
    }

    /**
     * Defaults to false. Overriding it to return true makes this host supply
     * DefaultTurboModuleManagerDelegate.values and a HostJsiModulePackage.
     */
    protected boolean isNewArchitectureEnabled() {
        return false;
    }
}
