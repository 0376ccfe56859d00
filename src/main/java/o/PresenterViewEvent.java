/*
 * Pairs an int id with an arbitrary message object as a value type whose equality, hash and text
 * all use both fields.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterViewEvent {
    private int id;
    private Object message;

    public final int getId() {
        return this.id;
    }

    public final Object getMessage() {
        return this.message;
    }

    public PresenterViewEvent(int id, Object message) {
        this.id = id;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PresenterViewEvent) {
            PresenterViewEvent presenterViewEvent = (PresenterViewEvent) obj;
            // Message equality uses Intrinsics.areEqual, so two null messages count as equal.
            if (presenterViewEvent.id != this.id || !Intrinsics.areEqual(presenterViewEvent.message, this.message)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null message adds 0 to the hash; for example, id 2 with a null message hashes to 62.
        return (this.id * 31) + (this.message != null ? this.message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder().append("PresenterViewEvent(id=").append(this.id).append(", msg=").append(this.message).append(")").toString();
    }
}
