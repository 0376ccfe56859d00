package shared;

import com.facebook.react.HaptikWebView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds React Native view managers and modules by reflection from class lists. Each class needs a
 * public constructor taking a ReactApplicationContext.
 */
public final class ClassListReactPackage implements HaptikWebView {
    private final List<Class<? extends ReactContextBaseJavaModule>> nativeModules;
    private final List<Class<? extends ViewManager<?, ?>>> nativeViewManagers;

    public ClassListReactPackage(List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules, List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers) {
        Intrinsics.checkNotNullParameter(nativeModules, "nativeModules");
        Intrinsics.checkNotNullParameter(nativeViewManagers, "nativeViewManagers");
        // Keeps the caller's lists as given rather than copying them, so later changes to them
        // show up on the next create call.
        this.nativeModules = (List) nativeModules;
        this.nativeViewManagers = (List) nativeViewManagers;
    }

    @Override // com.facebook.react.HaptikWebView
    public List<ViewManager<?, ?>> createViewManagers(ReactApplicationContext reactApplicationContext) {
        try {
            Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
            Iterable iterable = this.nativeViewManagers;
            Collection arrayList = new ArrayList(IterableSizes.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // Each call makes fresh instances. A class without the matching constructor fails
                // with NoSuchMethodException.
                arrayList.add(((Class) it.next()).getConstructor(ReactApplicationContext.class).newInstance(reactApplicationContext));
            }
            return (List) arrayList;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.facebook.react.HaptikWebView
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
        Iterable iterable = this.nativeModules;
        Collection arrayList = new ArrayList(IterableSizes.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((Class) it.next()).getConstructor(ReactApplicationContext.class).newInstance(reactApplicationContext));
        }
        return (List) arrayList;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
