package o;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class DescriptorIterables {
    /**
     * Every iterator() call returns a fresh iterator starting at index 0, so the iterable can be
     * walked repeatedly. It is read-only.
     */
    public static final Iterable<ElementDescriptor> elementDescriptors(final ElementDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        final class DescriptorIterable implements Iterable<ElementDescriptor>, ReadOnlyMarker {
            @Override // java.lang.Iterable
            public Iterator<ElementDescriptor> iterator() {
                return new ElementDescriptorIterator(descriptor);
            }
        }
        return new DescriptorIterable();
    }

    /**
     * Same as elementDescriptors, but yields element names. Each iterator() call starts over at
     * index 0.
     */
    public static final Iterable<String> elementNames(final ElementDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        final class NameIterable implements Iterable<String>, ReadOnlyMarker {
            @Override // java.lang.Iterable
            public Iterator<String> iterator() {
                return new ElementNameIterator(descriptor);
            }
        }
        return new NameIterable();
    }
}
