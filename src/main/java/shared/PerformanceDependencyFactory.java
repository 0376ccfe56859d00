/*
 * Dagger-style provider that obtains a PerformanceDependency from a FirebasePerformanceModule on
 * every request, with no caching. get, provide and the static provideBlob all reach the same
 * module call, and create simply wraps the constructor.
 */
package shared;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;
import dagger.internal.Preconditions;

public final class PerformanceDependencyFactory implements InstanceProvider {
    private final FirebasePerformanceModule module;

    @Override // shared.InstanceProvider
    public Object get() {
        return provide();
    }

    public PerformanceDependencyFactory(FirebasePerformanceModule firebasePerformanceModule) {
        this.module = firebasePerformanceModule;
    }

    public PerformanceDependency provide() {
        return provideBlob(this.module);
    }

    public static PerformanceDependencyFactory create(FirebasePerformanceModule firebasePerformanceModule) {
        return new PerformanceDependencyFactory(firebasePerformanceModule);
    }

    public static PerformanceDependency provideBlob(FirebasePerformanceModule firebasePerformanceModule) {
        // A null from the module fails here with a NullPointerException carrying this message
        // instead of being handed to consumers.
        return Preconditions.checkNotNull(firebasePerformanceModule.$values(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
