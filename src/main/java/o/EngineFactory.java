/*
 * Builds JobEngine objects from four injected providers. get and createEngine take a fresh value
 * from each provider on every call and hand them to newInstance, which calls the package-visible
 * JobEngine constructor. create is a static equivalent of the constructor. The providers are fixed
 * at construction, and get is not cached, so each get yields a new JobEngine.
 */
package o;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class EngineFactory implements DependencyFactory {
    private final Provider<SectionGuard> badgeProvider;
    private final Provider<ContextScheduler> binderProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<EventStore> enqueuerProvider;

    @Override // o.DependencyFactory
    public Object get() {
        return createEngine();
    }

    /**
     * Parameter order is executor, event store, scheduler, guard; newInstance and the JobEngine
     * constructor use the same order, and the field names do not match the types they hold.
     */
    public EngineFactory(Provider<Executor> provider, Provider<EventStore> provider2, Provider<ContextScheduler> provider3, Provider<SectionGuard> provider4) {
        this.executorProvider = provider;
        this.enqueuerProvider = provider2;
        this.binderProvider = provider3;
        this.badgeProvider = provider4;
    }

    public JobEngine createEngine() {
        return newInstance(this.executorProvider.get(), this.enqueuerProvider.get(), this.binderProvider.get(), this.badgeProvider.get());
    }

    public static EngineFactory create(Provider<Executor> provider, Provider<EventStore> provider2, Provider<ContextScheduler> provider3, Provider<SectionGuard> provider4) {
        return new EngineFactory(provider, provider2, provider3, provider4);
    }

    public static JobEngine newInstance(Executor executor, EventStore eventStore, ContextScheduler binder, SectionGuard badge) {
        return new JobEngine(executor, eventStore, binder, badge);
    }
}
