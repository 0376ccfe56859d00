/*
 * Assembles a MonitoringService from one FirebasePerformanceModule. A caller gets a Builder from
 * builder(), sets the module, and calls build(), which checks that the module was set and runs the
 * constructor. The constructor calls initialize once. initialize makes one provider per dependency
 * from the module, then passes them all to MonitoringServiceFactory.create and keeps the wrapped
 * result as rootProvider. getMonitoringService reads only that root provider.
 */
package o;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

import javax.inject.Provider;

public final class CursorWindowCompat$Api15Impl implements MonitoringComponent {
    private Provider<FileNameSource> fileNameProvider;
    private Provider<BlobResolver> blobProvider;
    private Provider<SettingsManager> gsonProvider;
    private Provider<MonitoringService> rootProvider;
    private Provider<FirebaseApp> firebaseAppProvider;
    private Provider<FontResourcesParserCompat$Api21Impl<ConfigSource>> configProvider;
    private Provider<FontResourcesParserCompat$Api21Impl<TaskLauncher>> taskProvider;
    // Wires up the providers the monitoring service is built from.
    private void initialize(FirebasePerformanceModule firebasePerformanceModule) {
        this.firebaseAppProvider = DatabaseUtilsCompat.create(firebasePerformanceModule);
        this.configProvider = ConfigSourceFactory.create(firebasePerformanceModule);
        // Each provider here is made from the module alone, so these lines can run in any order
        // among themselves. All of them must be assigned before the rootProvider line, which reads
        // the fields.
        this.fileNameProvider = InstallationsApiFactory.create(firebasePerformanceModule);
        this.taskProvider = SQLiteCursorCompat$Api28Impl.create(firebasePerformanceModule);
        this.gsonProvider = SQLiteDatabaseKt.create(firebasePerformanceModule);
        this.blobProvider = BlobResolverFactory.create(firebasePerformanceModule);
        // This one is kept only as a local, because nothing but the service factory below uses it.
        DependencyFactory dependencyFactory = DependencyFactory.create(firebasePerformanceModule);
        // rootProvider is the only field read after construction. Whether it hands back one shared
        // instance or a new one per call depends on what wrap returns.
        this.rootProvider = ScaleGestureDetectorCompat$Api19Impl.wrap(MonitoringServiceFactory.create(this.firebaseAppProvider, this.configProvider, this.fileNameProvider, this.taskProvider, this.gsonProvider, this.blobProvider, dependencyFactory));
    }

    /**
     * The byte argument is ignored; this constructor only lets Builder reach the private one.
     */
    CursorWindowCompat$Api15Impl(FirebasePerformanceModule firebasePerformanceModule, byte b) {
        this(firebasePerformanceModule);
    }

    /**
     * The new Builder has no module yet, so build() fails until setModule is called.
     */
    public static Builder builder() {
        return new Builder((byte) 0);
    }

    private CursorWindowCompat$Api15Impl(FirebasePerformanceModule firebasePerformanceModule) {
        initialize(firebasePerformanceModule);
    }

    @Override
    public MonitoringService getMonitoringService() {
        // Every call asks the root provider again rather than caching a result in this class.
        return this.rootProvider.get();
    }

    public static final class Builder {
        private FirebasePerformanceModule module;

        Builder(byte b) {
            this();
        }

        private Builder() {
        }

        public Builder setModule(FirebasePerformanceModule firebasePerformanceModule) {
            // A null module throws here, so module is never set to null. Calling this again
            // replaces the earlier module.
            this.module = dagger.internal.Preconditions.checkNotNull(firebasePerformanceModule);
            return this;
        }

        public MonitoringComponent build() {
            // Throws IllegalStateException if setModule was never called, before any provider is
            // made.
            dagger.internal.Preconditions.checkBuilderRequirement(this.module, FirebasePerformanceModule.class);
            return new CursorWindowCompat$Api15Impl(this.module, (byte) 0);
        }
    }
}
