/*
 * Lazily maps each element of a source sequence through a function. Nothing is computed until
 * iteration, and each call to next pulls one source element and transforms it. Every iterator()
 * call starts a fresh pass over the source. flatten hands the same source and function to a
 * FlatteningSequence instead of iterating through this wrapper.
 */
package o;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.FlatteningSequence;
import kotlin.sequences.Sequence;

public final class TransformingSequence<T, R> implements Sequence<R> {
    private final Function1<T, R> transformer;
    private final Sequence<T> sequence;

    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        // The unchecked casts hold because the source only produces T values and the function only
        // consumes T and produces R.
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    /**
     * These static accessors let the inner iterator class reach the private fields.
     */
    public static final Function1 transformerOf(TransformingSequence transformingSequence) {
        return transformingSequence.transformer;
    }

    public static final Sequence sequenceOf(TransformingSequence transformingSequence) {
        return transformingSequence.sequence;
    }

    @Override
    public Iterator<R> iterator() {
        final class TransformingSequence$iterator$1 implements Iterator<R>, KMappedMarker {
            /**
             * Each iterator opens its own source iterator, so two iterators over one sequence
             * advance independently.
             */
            private final Iterator<T> iterator = TransformingSequence.sequenceOf(TransformingSequence.this).iterator();

            TransformingSequence$iterator$1() {
            }

            @Override
            public R next() {
                // The function runs once per next call and never in hasNext, so it runs only for
                // elements actually taken.
                return (R) TransformingSequence.transformerOf(TransformingSequence.this).invoke(this.iterator.next());
            }

            @Override
            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public void remove() {
                // Removal is rejected because the sequence is read-only.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new TransformingSequence$iterator$1();
    }

    public final <E> Sequence<E> flatten(Function1<? super R, ? extends Iterator<? extends E>> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        return new FlatteningSequence(this.sequence, this.transformer, iterator);
    }
}
