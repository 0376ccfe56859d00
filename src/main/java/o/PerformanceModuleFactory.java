package o;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

/**
 * Provider wrapper over FirebasePerformanceModule. Nothing is cached, so each get() asks the
 * module for values() again.
 */
public final class PerformanceModuleFactory implements ObjectProvider {
    private final FirebasePerformanceModule module;

    public PerformanceModuleFactory(FirebasePerformanceModule firebasePerformanceModule) {
        this.module = firebasePerformanceModule;
    }

    public static PerformanceModuleFactory create(FirebasePerformanceModule firebasePerformanceModule) {
        return new PerformanceModuleFactory(firebasePerformanceModule);
    }

    public static DependencyProvider<Dependency> provide(FirebasePerformanceModule firebasePerformanceModule) {
        // A null from values() goes to checkNotNull with the @Provides message instead of being
        // returned as is.
        return Preconditions.checkNotNull(firebasePerformanceModule.values(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // o.ObjectProvider
    public Object get() {
        return provide();
    }

    public DependencyProvider<Dependency> provide() {
        return provide(this.module);
    }
}
