/*
 * Dagger-style factory that builds a BackgroundComponent from nine injected providers. Each get or
 * createComponent call pulls one value from every provider and hands them to newInstance, which
 * calls the BackgroundComponent constructor. Nothing is cached, so each call yields a new
 * component.
 */
package o;

import android.content.Context;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ComponentFactory implements ValueFactory {
    private final Provider<WorkEnqueuer> enqueuerProvider;
    private final Provider<ProcessingState> startedProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<BadgeSetting> badgeProvider;
    private final Provider<LightColor> colorProvider;
    private final Provider<ComponentBinder> binderProvider;
    /**
     * A second LightColor provider, passed right after colorProvider, so swapping the two swaps
     * which color the component receives.
     */
    private final Provider<LightColor> color1Provider;
    private final Provider<ComponentReceiver> receiverProvider;
    private final Provider<Context> contextProvider;

    /**
     * Parameters follow newInstance's argument order, not the field order, and create forwards
     * them in this same order.
     */
    public ComponentFactory(Provider<Context> contextProvider, Provider<ComponentReceiver> receiverProvider, Provider<WorkEnqueuer> enqueuerProvider, Provider<ComponentBinder> binderProvider, Provider<Executor> executorProvider, Provider<BadgeSetting> badgeProvider, Provider<LightColor> colorProvider, Provider<LightColor> color1Provider, Provider<ProcessingState> startedProvider) {
        this.contextProvider = contextProvider;
        this.receiverProvider = receiverProvider;
        this.enqueuerProvider = enqueuerProvider;
        this.binderProvider = binderProvider;
        this.executorProvider = executorProvider;
        this.badgeProvider = badgeProvider;
        this.colorProvider = colorProvider;
        this.color1Provider = color1Provider;
        this.startedProvider = startedProvider;
    }

    @Override
    public Object get() {
        return createComponent();
    }

    public BackgroundComponent createComponent() {
        // Providers are queried in argument order, once each per call, so the bindings behind them
        // decide whether values are shared between components.
        return newInstance(contextProvider.get(), receiverProvider.get(), enqueuerProvider.get(), binderProvider.get(), executorProvider.get(), badgeProvider.get(), colorProvider.get(), color1Provider.get(), startedProvider.get());
    }

    public static ComponentFactory create(Provider<Context> contextProvider, Provider<ComponentReceiver> receiverProvider, Provider<WorkEnqueuer> enqueuerProvider, Provider<ComponentBinder> binderProvider, Provider<Executor> executorProvider, Provider<BadgeSetting> badgeProvider, Provider<LightColor> colorProvider, Provider<LightColor> color1Provider, Provider<ProcessingState> startedProvider) {
        return new ComponentFactory(contextProvider, receiverProvider, enqueuerProvider, binderProvider, executorProvider, badgeProvider, colorProvider, color1Provider, startedProvider);
    }

    /**
     * Builds the component directly from ready values, skipping the providers entirely.
     */
    public static BackgroundComponent newInstance(Context context, ComponentReceiver receiver, WorkEnqueuer enqueuer, ComponentBinder binder, Executor executor, BadgeSetting badge, LightColor color, LightColor color1, ProcessingState started) {
        return new BackgroundComponent(context, receiver, enqueuer, binder, executor, badge, color, color1, started);
    }
}
