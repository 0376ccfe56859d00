/*
 * React Native package that supplies its native module list from CollectionFunctions.valueOf() and
 * its view managers from CollectionFunctions.values with a PagerViewViewManager. Both methods
 * reject a null context through checkNotNullParameter.
 */
package o;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactnativepagerview.PagerViewViewManager;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ReactPagerPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
        return CollectionFunctions.valueOf();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
        // Each call creates a new PagerViewViewManager.
        return CollectionFunctions.values(new PagerViewViewManager());
    }
}
