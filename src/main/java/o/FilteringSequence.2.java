/*
 * Lazily yields the elements of a wrapped sequence whose predicate result equals sendWhen, so one
 * class serves both keep-matching and drop-matching filters. Each iterator call opens a fresh
 * iterator on the source and pulls elements only when hasNext or next needs one; the static
 * accessors let the inner iterator reach the outer fields.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public final class FilteringSequence<T> implements ElementSequence<T> {
    private final OneArgFunction<T, Boolean> predicate;
    private final ElementSequence<T> sequence;
    private final boolean sendWhen;

    public FilteringSequence(ElementSequence<? extends T> sequence, boolean sendWhen, OneArgFunction<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.sequence = (ElementSequence<T>) sequence;
        this.sendWhen = sendWhen;
        this.predicate = (OneArgFunction<T, Boolean>) predicate;
    }

    public static final boolean getSendWhen(FilteringSequence filteringSequence) {
        return filteringSequence.sendWhen;
    }

    public static final OneArgFunction getPredicate(FilteringSequence filteringSequence) {
        return filteringSequence.predicate;
    }

    public static final ElementSequence getSequence(FilteringSequence filteringSequence) {
        return filteringSequence.sequence;
    }

    @Override
    public Iterator<T> iterator() {
        final class FilteringIterator implements Iterator<T>, MappedMarker {
            private T nextItem;
            private final Iterator<T> iterator;
            // -1: next element not computed yet, 0: no more elements, 1: nextItem holds the next element
            private int state;

            FilteringIterator() {
                this.iterator = FilteringSequence.getSequence(FilteringSequence.this).iterator();
                this.state = -1;
            }

            /**
             * Advances the source until an element passes, storing it and setting state 1; if the
             * source runs out first, state becomes 0 and stays there, since neither hasNext nor
             * next calls this again unless state is -1.
             */
            private final void computeNext() {
                while (iterator.hasNext()) {
                    T element = iterator.next();
                    // For source 1, 2, 3, 4 with an is-even predicate, sendWhen true yields 2 and
                    // 4, while false yields 1 and 3.
                    if (((Boolean) FilteringSequence.getPredicate(FilteringSequence.this).invoke(element)).booleanValue() == FilteringSequence.getSendWhen(FilteringSequence.this)) {
                        nextItem = element;
                        state = 1;
                        return;
                    }
                }
                state = 0;
            }

            @Override
            public T next() {
                if (state == -1) {
                    computeNext();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                T answer = nextItem;
                // Clearing the slot drops the reference to the returned element, and resetting
                // state to -1 makes the next call read ahead again, so repeated hasNext calls
                // never skip elements.
                nextItem = null;
                state = -1;
                return answer;
            }

            @Override
            public boolean hasNext() {
                if (state == -1) {
                    computeNext();
                }
                return state == 1;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new FilteringIterator();
    }
}
