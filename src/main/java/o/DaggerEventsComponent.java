package o;

import com.dream.sports.events.di.EventsModule;

/**
 * The events plug-in's component (o.EventServiceProvider): built from its module, it gives the
 * plug-in's event service ({@code valueOf()}), made once.
 */
public final class DaggerEventsComponent {
    private final Metrics eventService;

    private DaggerEventsComponent(EventsModule module) {
        this.eventService = module.provideEventService();
    }

    public Metrics valueOf() {
        return eventService;
    }

    public static final class Instrument {
        private EventsModule module;

        public Instrument values(EventsModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public DaggerEventsComponent InstrumentAction() {
            dagger.internal.Preconditions.checkBuilderRequirement(module, EventsModule.class);
            return new DaggerEventsComponent(module);
        }
    }
}
