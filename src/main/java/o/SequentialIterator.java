/*
 * Walks a chain in which each item is derived from the one before: next returns the held item and
 * asks computeNext for its successor, and a null item ends the iteration.
 */
package o;

import java.util.NoSuchElementException;

public abstract class SequentialIterator<T> extends com.google.common.collect.UnmodifiableIterator<T> {
    private T nextItem;

    protected abstract T computeNext(T t);

    public SequentialIterator(T firstOrNull) {
        this.nextItem = firstOrNull;
    }

    public final boolean hasNext() {
        return this.nextItem != null;
    }

    public final T next() {
        T t = this.nextItem;
        if (t != null) {
            this.nextItem = computeNext(t);
            return t;
        }
        throw new NoSuchElementException();
    }
}
