package o;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativepagerview.PagerViewViewManager;

import java.util.List;

/**
 * Registers no native modules and one pager view manager with React Native.
 */
public final class ReactPagerPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        computeAxisDuration.values(reactApplicationContext, "reactContext");
        return getTextLocale.valueOf();
    }

    @Override
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactApplicationContext) {
        computeAxisDuration.values(reactApplicationContext, "reactContext");
        // A new PagerViewViewManager instance is created on every call.
        return getTextLocale.values(new PagerViewViewManager());
    }
}
