package o;

import java.util.Iterator;

/** Guava's iterator helpers getNext and pollNext (kept to Guava's package). */
final class Iterators {
    private Iterators() {
    }

    /** The iterator's next element, or the default when it has none. */
    @SuppressWarnings("unchecked")
    static <T> T InstrumentAction(Iterator<? extends T> iterator, Object defaultValue) {
        return iterator.hasNext() ? iterator.next() : (T) defaultValue;
    }

    /** Takes the iterator's next element out of its collection; null when it has none. */
    static <T> T ag$a(Iterator<T> iterator) {
        if (iterator.hasNext()) {
            T next = iterator.next();
            iterator.remove();
            return next;
        }
        return null;
    }
}
