/*
 * Builds React Native modules and view managers by reflection from two lists of classes supplied
 * at construction. Each create call walks its list in order and invokes each class's public
 * constructor that takes a ReactApplicationContext, so every call yields fresh instances. Any
 * reflective failure, including a missing constructor or an exception thrown inside one, is
 * rethrown unchanged through sneakyThrow rather than wrapped.
 */
package shared;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClassListReactPackage implements ReactPackage {
    private final List<Class<? extends ReactContextBaseJavaModule>> nativeModules;
    private final List<Class<? extends ViewManager<?, ?>>> nativeViewManagers;

    public ClassListReactPackage(List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules, List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers) {
        Intrinsics.checkNotNullParameter(nativeModules, "nativeModules");
        Intrinsics.checkNotNullParameter(nativeViewManagers, "nativeViewManagers");
        // The lists are kept by reference, not copied, so later changes made by the caller show up
        // in subsequent create calls.
        this.nativeModules = (List) nativeModules;
        this.nativeViewManagers = (List) nativeViewManagers;
    }

    @Override // com.facebook.react.ReactPackage
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        try {
            Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
            Iterable iterable = this.nativeViewManagers;
            // Presizes the result to the list's size when the iterable is a Collection, otherwise
            // to 10; for example three classes give capacity 3.
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // A class lacking a public constructor taking ReactApplicationContext throws
                // NoSuchMethodException here, which then escapes the method undeclared.
                arrayList.add(((Class) it.next()).getConstructor(ReactApplicationContext.class).newInstance(reactApplicationContext));
            }
            return (List) arrayList;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override // com.facebook.react.ReactPackage
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        try {
            Intrinsics.checkNotNullParameter(reactApplicationContext, "reactContext");
            Iterable iterable = this.nativeModules;
            Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(((Class) it.next()).getConstructor(ReactApplicationContext.class).newInstance(reactApplicationContext));
            }
            return (List) arrayList;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as-is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
