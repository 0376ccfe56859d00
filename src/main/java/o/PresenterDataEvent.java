/*
 * Pairs an int id with an arbitrary data object as a value. Two events are equal when their ids
 * match and their data objects are equal, with null data equal only to null data.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class PresenterDataEvent {
    private Object data;
    private int id;

    public PresenterDataEvent(int i, Object obj) {
        this.id = i;
        this.data = obj;
    }

    public final int getId() {
        return this.id;
    }

    public final Object getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresenterDataEvent)) {
            return false;
        }
        PresenterDataEvent presenterDataEvent = (PresenterDataEvent) obj;
        if (this.id != presenterDataEvent.id) {
            return false;
        }
        return Intrinsics.areEqual(this.data, presenterDataEvent.data);
    }

    @Override
    public int hashCode() {
        int hashCode;
        int i = this.id;
        Object obj = this.data;
        if (obj == null) {
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
        }
        // The hash is id * 31 plus the data hash, with null data counting as 0; for example, id 2
        // with null data gives 62.
        return (i * 31) + hashCode;
    }

    @Override
    public String toString() {
        return "PresenterDataEvent(id=" + this.id + ", data=" + this.data + ")";
    }
}
