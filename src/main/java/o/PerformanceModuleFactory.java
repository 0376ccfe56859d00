package o;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

/**
 * Provider wrapper over FirebasePerformanceModule. Nothing is cached, so each get() asks the
 * module for its transport factory provider again.
 */
public final class PerformanceModuleFactory implements ObjectProvider {
    private final FirebasePerformanceModule module;

    public PerformanceModuleFactory(FirebasePerformanceModule firebasePerformanceModule) {
        this.module = firebasePerformanceModule;
    }

    public static PerformanceModuleFactory create(FirebasePerformanceModule firebasePerformanceModule) {
        return new PerformanceModuleFactory(firebasePerformanceModule);
    }

    public static Provider<TransportFactory> provide(FirebasePerformanceModule firebasePerformanceModule) {
        // A null from providesTransportFactoryProvider() goes to checkNotNull with the @Provides message instead of being
        // returned as is.
        return Preconditions.checkNotNull(firebasePerformanceModule.providesTransportFactoryProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // o.ObjectProvider
    public Object get() {
        return provide();
    }

    public Provider<TransportFactory> provide() {
        return provide(this.module);
    }
}
