/*
 * Lazily maps a source sequence through a function that receives each element together with its
 * zero-based position. Each iterator() call builds a new iterator on a fresh source iterator, so
 * the position count restarts at 0 for every pass. hasNext defers to the source. next reads the
 * transformer through the static accessor, advances the counter, and passes the old count and the
 * next source element to it. Removal is always refused.
 */
package o;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class DataBindingUtil<T, R> implements Sequence<R> {

    private final Sequence<T> sequence;

    private final Function2<Integer, T, R> transformer;

    public DataBindingUtil(Sequence<? extends T> sequence,
                    Function2<? super Integer, ? super T, ? extends R> transformer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "sequence");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = (Sequence<T>) sequence;

        this.transformer =  (Function2<Integer, T, R>) transformer;
    }

    /**
     * Static accessors let the local iterator class reach the outer instance's private fields.
     */
    public static final Sequence getSequence(DataBindingUtil stream) {
        return stream.sequence;
    }

    public static final Function2 getTransformer(DataBindingUtil stream) {
        return stream.transformer;
    }

    @Override
    public Iterator<R> iterator() {
        // Passes each source element together with its running index to the transformer
        final class TransformingIterator implements Iterator<R>, KMappedMarker {
            private int index;
            private final Iterator<T> sourceIterator;
            final DataBindingUtil<T, R> outer;

            TransformingIterator(DataBindingUtil<T, R> stream) {
                outer = stream;
                sourceIterator = DataBindingUtil.getSequence(stream).iterator();
            }

            @Override
            public R next() {
                Function2 transformer = DataBindingUtil.getTransformer(outer);
                int current = index;
                index = current + 1;
                // The counter wraps once it passes Integer.MAX_VALUE. The element at 2147483647 is
                // still mapped, the counter then turns negative, and the next call throws through
                // throwIndexOverflow instead of passing a negative position.
                if (current < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                return (R) transformer.invoke(current, sourceIterator.next());
            }

            @Override
            public boolean hasNext() {
                return sourceIterator.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return (Iterator) new TransformingIterator(this);
    }
}
