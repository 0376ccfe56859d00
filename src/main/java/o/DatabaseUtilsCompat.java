/*
 * Dagger factory that supplies the FirebaseApp held by a FirebasePerformanceModule. get() and the
 * instance getApp() both route to the static getApp, which asks the module again on every call.
 */
package o;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

import dagger.internal.Factory;

public final class DatabaseUtilsCompat implements Factory {
    private final FirebasePerformanceModule module;

    @Override
    public Object get() {
        return getApp();
    }

    public DatabaseUtilsCompat(FirebasePerformanceModule firebasePerformanceModule) {
        this.module = firebasePerformanceModule;
    }

    public FirebaseApp getApp() {
        return getApp(module);
    }

    public static DatabaseUtilsCompat create(FirebasePerformanceModule firebasePerformanceModule) {
        return new DatabaseUtilsCompat(firebasePerformanceModule);
    }

    public static FirebaseApp getApp(FirebasePerformanceModule firebasePerformanceModule) {
        // A null from providesFirebaseApp fails here with a NullPointerException carrying this
        // message, so it never reaches the injection site.
        return dagger.internal.Preconditions.checkNotNull(firebasePerformanceModule.providesFirebaseApp(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
