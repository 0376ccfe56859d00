/*
 * Registers the gesture-handler library with React Native. It supplies one native module,
 * RNGestureHandlerModule, bound to the given React context, and two view managers: one for the
 * gesture root view and one for gesture buttons. React Native calls these factory methods when it
 * loads the package, and each method rejects a null context.
 */
package o;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerModule;
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GestureHandlerPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
        return CollectionUtils.singletonList(new RNGestureHandlerModule(reactApplicationContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
        return CollectionUtils.listOf(new ViewManager[]{new RNGestureHandlerRootViewManager(),
                new RNGestureHandlerButtonViewManager()});
    }
}
