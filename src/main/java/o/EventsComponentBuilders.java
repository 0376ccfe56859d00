package o;

/** Where the events plug-in's component builder comes from (o.EventServiceProvider). */
public final class EventsComponentBuilders {
    private EventsComponentBuilders() {
    }

    public static DaggerEventsComponent.Instrument Instrument() {
        return new DaggerEventsComponent.Instrument();
    }
}
