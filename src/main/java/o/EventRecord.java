/*
 * Abstract value for a stored event: a numeric id, its transport target and its event data. create
 * returns a PersistedEvent, which rejects a null target or event.
 */
package o;

public abstract class EventRecord {
    public abstract EventData getEvent();

    public abstract long getId();

    public abstract TransportTarget getTransportContext();

    public static EventRecord create(long j, TransportTarget transportContext, EventData event) {
        return new PersistedEvent(j, transportContext, event);
    }
}
