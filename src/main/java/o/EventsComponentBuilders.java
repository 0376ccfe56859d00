package o;

/** Where the events plug-in's component builder comes from (o.EventServiceProvider). */
public final class EventsComponentBuilders {
    private EventsComponentBuilders() {
    }

    public static removeFromRow.Instrument Instrument() {
        return new removeFromRow.Instrument();
    }
}
