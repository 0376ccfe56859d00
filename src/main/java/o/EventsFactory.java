/*
 * Provider that builds Events from an EventsModule and a Motion provider. Each get() fetches a
 * Motion, asks the module for Events and stores nothing. A null from the module makes Dagger's
 * checkNotNullFromProvides throw instead of being returned.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import javax.inject.Provider;

public final class EventsFactory implements ObjectProvider {
    private final EventsModule module;
    private final Provider<Motion> motionProvider;

    public EventsFactory(EventsModule eventsModule, Provider<Motion> provider) {
        this.module = eventsModule;
        this.motionProvider = provider;
    }

    public static EventsFactory create(EventsModule eventsModule, Provider<Motion> provider) {
        return new EventsFactory(eventsModule, provider);
    }

    public static Events provide(EventsModule eventsModule, Motion motion) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(eventsModule.provideEvents(motion));
    }

    @Override // o.ObjectProvider
    public Object get() {
        return provide();
    }

    public Events provide() {
        return provide(this.module, this.motionProvider.get());
    }
}
