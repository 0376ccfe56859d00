/*
 * Exposes a serialization descriptor's child element descriptors and element names as Iterables,
 * so they work in for-each loops. Each call to iterator() builds a new iterator over the same
 * descriptor, so one returned Iterable can be walked many times. The element count is read when
 * each iterator is created.
 */
package o;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class DescriptorIterables {
    public static final Iterable<SerialDescriptor> elementDescriptors(final SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        // The local class captures the descriptor parameter, so each iterator it creates starts at
        // element 0.
        final class DescriptorIterable implements Iterable<SerialDescriptor>, KMappedMarker {
            @Override // java.lang.Iterable
            public Iterator<SerialDescriptor> iterator() {
                return new ElementDescriptorIterator(descriptor);
            }
        }
        return new DescriptorIterable();
    }

    public static final Iterable<String> elementNames(final SerialDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        final class NameIterable implements Iterable<String>, KMappedMarker {
            @Override // java.lang.Iterable
            public Iterator<String> iterator() {
                return new ElementNameIterator(descriptor);
            }
        }
        return new NameIterable();
    }
}
