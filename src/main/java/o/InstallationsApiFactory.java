/*
 * A Dagger factory that supplies the FirebaseInstallationsApi held by a FirebasePerformanceModule.
 * get() and the instance provide() both go to the static provide, which asks the module on every
 * call, with no caching, and throws NullPointerException with the given message if the module
 * returns null.
 */
package o;

import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

import dagger.internal.Factory;

public final class InstallationsApiFactory implements Factory {
    private final FirebasePerformanceModule module;

    public InstallationsApiFactory(FirebasePerformanceModule firebasePerformanceModule) {
        this.module = firebasePerformanceModule;
    }

    public final FirebaseInstallationsApi provide() {
        return provide(this.module);
    }

    /**
     * Only stores the module; a null module fails later, when provide is first called.
     */
    public static InstallationsApiFactory create(FirebasePerformanceModule firebasePerformanceModule) {
        return new InstallationsApiFactory(firebasePerformanceModule);
    }

    public static FirebaseInstallationsApi provide(FirebasePerformanceModule firebasePerformanceModule) {
        // A null from providesFirebaseInstallations() goes to checkProvided together with the non-null message,
        // instead of being returned directly.
        return dagger.internal.Preconditions.checkNotNull(firebasePerformanceModule.providesFirebaseInstallations(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final Object get() {
        // Returns Object because Factory is implemented without a type argument.
        return provide();
    }
}
