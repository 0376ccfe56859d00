package o;

/**
 * Where an analytics event comes from (the typed events' "source", e.g. o/GroupListLoadFailedEvent);
 * o/EventRegistry's listener takes an EventSource.Event, and no member of it is called.
 */
public final class EventSource {
    private final String name;

    public EventSource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public interface Event {
    }

    /** Named only as a type: {@code o/ValueConsumerPre23} is made with one and keeps nothing of it. */
    public interface Subscriber {
    }
}
