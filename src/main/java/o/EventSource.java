package o;

/**
 * Named only as a type: o/EventRegistry's listener takes an EventSource.Event, and no member of
 * either is called.
 */
public interface EventSource {
    interface Event {
    }
}
