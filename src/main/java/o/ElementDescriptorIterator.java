/*
 * Iterates over a descriptor's element descriptors in index order by counting down how many
 * remain. next delegates to nextDescriptor, and remove always throws because the sequence is
 * read-only.
 */
package o;

import java.util.Iterator;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ElementDescriptorIterator implements Iterator<SerialDescriptor>, KMappedMarker {
    private int remaining;
    final SerialDescriptor descriptor;

    ElementDescriptorIterator(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
        this.remaining = descriptor.getElementsCount();
    }

    @Override // java.util.Iterator
    public SerialDescriptor next() {
        return nextDescriptor();
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.remaining > 0;
    }

    public SerialDescriptor nextDescriptor() {
        SerialDescriptor descriptor = this.descriptor;
        // The index comes from the count left: with 3 elements and remaining at 3, 2, 1 it yields
        // 0, 1, 2. No bound is checked here, so callers must check hasNext first.
        int index = descriptor.getElementsCount() - this.remaining;
        this.remaining--;
        return descriptor.getElementDescriptor(index);
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
