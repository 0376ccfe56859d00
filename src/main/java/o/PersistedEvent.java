/*
 * Concrete EventRecord holding an id, a transport target and an event. The constructor throws
 * NullPointerException naming the missing field, so the other methods use both objects without
 * null tests. equals accepts any EventRecord and compares all three values through the getters.
 */
package o;

final class PersistedEvent extends EventRecord {
    private final EventData event;

    private final long id;
    private final TransportTarget transportContext;

    PersistedEvent(long j, TransportTarget transportContext, EventData event) {
        this.id = j;
        // The target is checked first, so when both are null the message names transportContext.
        if (transportContext != null) {
            this.transportContext = transportContext;
            if (event != null) {
                this.event = event;
                return;
            }
            throw new NullPointerException("Null event");
        }
        throw new NullPointerException("Null transportContext");
    }

    @Override // o.EventRecord
    public long getId() {
        return this.id;
    }

    @Override // o.EventRecord
    public TransportTarget getTransportContext() {
        return this.transportContext;
    }

    @Override // o.EventRecord
    public EventData getEvent() {
        return this.event;
    }

    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Testing against EventRecord rather than this class lets another EventRecord subclass
        // with the same values compare equal.
        if (obj instanceof EventRecord) {
            EventRecord eventRecord = (EventRecord) obj;
            return this.id == eventRecord.getId() && this.transportContext.equals(eventRecord.getTransportContext()) && this.event.equals(eventRecord.getEvent());
        }
        return false;
    }

    public int hashCode() {
        long j = this.id;
        // Folds the 64-bit id to an int by XOR of its halves, then alternately XORs and multiplies
        // by 1000003 with the target and event hashes. Example: id 5 folds to 5, and 5 XOR 1000003
        // is 1000006 before the first multiply.
        return ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003) ^ this.event.hashCode();
    }
}
