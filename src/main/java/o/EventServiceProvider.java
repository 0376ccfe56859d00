/*
 * Plugin initializer that builds an events service from a Context and a config. InstrumentAction
 * stores the config only when it is a ClientConfigSource. It then builds a core component from the
 * context and that config, and an events component from an EventsModule holding the core
 * component's CoreClient and the same config. It keeps that events component's Metrics.
 * getEventService works only after such a run; before it, or when no ClientConfigSource was ever
 * passed, the Kotlin uninitialized-property check throws.
 */
package o;

import android.content.Context;

import com.dream.sports.events.di.EventsModule;
import com.dream.sports.pluggermodule.base.CoreClient;
import kotlin.jvm.internal.Intrinsics;

public final class EventServiceProvider implements PluginInitializer {
    private PluginCoreComponent coreComponent;
    private Metrics eventService;
    private ClientConfigSource eventsConfig;

    @Override // o.PluginInitializer
    public void InstrumentAction(Context context, buildPath config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        // setConfig must run first, because initEventsService reads eventsConfig.
        setConfig(config);
        initEventsService(context);
    }

    private final void initEventsService(Context context) {
        DaggerPluginCoreComponent.Instrument coreComponentFactory = DaggerPluginCoreComponent.InstrumentAction;
        ClientConfigSource clientConfigSource = this.eventsConfig;
        DaggerEventsComponent eventsComponent = null;
        if (clientConfigSource == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached; the same holds for each such check below.
            Intrinsics.throwUninitializedPropertyAccessException("eventsConfig");
            clientConfigSource = null;
        }
        PluginCoreComponent createdCoreComponent = DaggerPluginCoreComponent.Instrument.InstrumentAction(context, clientConfigSource);
        this.coreComponent = createdCoreComponent;
        if (createdCoreComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            createdCoreComponent = null;
        }
        PluginCoreComponent currentCoreComponent = this.coreComponent;
        if (currentCoreComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            currentCoreComponent = null;
        }
        // The new core component's InstrumentAction receives the component's own values() result
        // before the events component is built.
        createdCoreComponent.InstrumentAction(currentCoreComponent.values());
        DaggerEventsComponent.Instrument eventsComponentBuilder = EventsComponentBuilders.Instrument();
        PluginCoreComponent clientCoreComponent = this.coreComponent;
        if (clientCoreComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerCoreComponent");
            clientCoreComponent = null;
        }
        // The same values() result is the CoreClient handed to EventsModule.
        CoreClient coreClient = clientCoreComponent.values();
        ClientConfigSource moduleConfig = this.eventsConfig;
        if (moduleConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventsConfig");
            moduleConfig = null;
        }
        DaggerEventsComponent builtEventsComponent = eventsComponentBuilder.values(new EventsModule(coreClient, moduleConfig)).InstrumentAction();
        if (builtEventsComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daggerEventsComponent");
        } else {
            eventsComponent = builtEventsComponent;
        }
        this.eventService = eventsComponent.valueOf();
    }

    public final Metrics getEventService() {
        Metrics metrics = this.eventService;
        if (metrics != null) {
            return metrics;
        }
        // Throws when InstrumentAction has not completed, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("baseEventService");
        return null;
    }

    private final void setConfig(buildPath config) {
        // A config of any other type is ignored, which leaves any previously stored config in
        // place.
        if (config instanceof ClientConfigSource) {
            this.eventsConfig = (ClientConfigSource) config;
        }
    }
}
