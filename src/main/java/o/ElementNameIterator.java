/*
 * Iterates over a descriptor's element names in index order by counting down how many remain. next
 * delegates to nextName, and remove always throws because the sequence is read-only.
 */
package o;

import java.util.Iterator;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ElementNameIterator implements Iterator<String>, KMappedMarker {
    private int remaining;
    final SerialDescriptor descriptor;

    ElementNameIterator(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
        this.remaining = descriptor.getElementsCount();
    }

    @Override // java.util.Iterator
    public String next() {
        return nextName();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.remaining > 0;
    }

    public String nextName() {
        SerialDescriptor descriptor = this.descriptor;
        // The index comes from the count left: with 2 elements, remaining 2 then 1 gives names 0
        // then 1. Callers must check hasNext first.
        int index = descriptor.getElementsCount() - this.remaining;
        this.remaining--;
        return descriptor.getElementName(index);
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
