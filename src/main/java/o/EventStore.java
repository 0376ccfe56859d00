/*
 * Contract for a closeable store of events grouped by TransportTarget: persist adds an event and
 * returns its record, loadEvents reads one target's records, and getLastId and setLastId keep a
 * long per target.
 */
package o;

import java.io.Closeable;

public interface EventStore extends Closeable {
    boolean contains(TransportTarget transportContext);

    void deleteEvents(Iterable<EventRecord> iterable);

    Iterable<EventRecord> loadEvents(TransportTarget transportContext);

    void markSent(Iterable<EventRecord> iterable);

    EventRecord persist(TransportTarget transportContext, EventData event);

    int size();

    Iterable<TransportTarget> getTransportContexts();

    long getLastId(TransportTarget transportContext);

    void setLastId(TransportTarget transportContext, long j);
}
