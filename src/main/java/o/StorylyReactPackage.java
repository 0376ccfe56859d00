/*
 * Registers Storyly views with React Native: the package provides no native modules and exactly
 * two view managers, an STStorylyManager and an STStorylyGroupViewManager.
 */
package o;

import com.fentavio.storyly.reactnative.STStorylyGroupViewManager;
import com.fentavio.storyly.reactnative.STStorylyManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StorylyReactPackage implements ReactPackage {
    @Override
    public final List<NativeModule> createNativeModules(ReactApplicationContext react_context) {
        Intrinsics.checkNotNullParameter(react_context, "reactContext");
        // The context is only null-checked; no native modules are exposed.
        return ListUtils.emptyList();
    }

    @Override
    public final List<ViewManager> createViewManagers(ReactApplicationContext react_context) {
        Intrinsics.checkNotNullParameter(react_context, "reactContext");
        // Both managers are created anew on each call.
        return ListUtils.asList(new ViewGroupManager[]{new STStorylyManager(), new STStorylyGroupViewManager()});
    }
}
