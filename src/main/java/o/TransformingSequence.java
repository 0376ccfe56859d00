package o;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Function;

/**
 * Maps each element of the wrapped sequence through the transformer lazily, one element per next()
 * call; nothing is computed up front.
 */
public final class TransformingSequence<T, R> implements LazySequence<R> {
    private final Function<T, R> transformer;
    private final LazySequence<T> sequence;

    public TransformingSequence(LazySequence<? extends T> sequence, Function<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        // These unchecked casts hold because the sequence only produces T values and the
        // transformer only receives T values.
        this.sequence = (LazySequence<T>) sequence;
        this.transformer = (Function<T, R>) transformer;
    }

    public static final Function transformerOf(TransformingSequence transformingSequence) {
        return transformingSequence.transformer;
    }

    public static final LazySequence sequenceOf(TransformingSequence transformingSequence) {
        return transformingSequence.sequence;
    }

    @Override
    public Iterator<R> iterator() {
        final class TransformingSequence$iterator$1 implements Iterator<R>, MappedMarker {
            private final Iterator<T> iterator = TransformingSequence.sequenceOf(TransformingSequence.this).iterator();

            TransformingSequence$iterator$1() {
            }

            @Override
            public R next() {
                // Calling next() without hasNext() lets the source iterator's exception propagate.
                return (R) TransformingSequence.transformerOf(TransformingSequence.this).invoke(this.iterator.next());
            }

            @Override
            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }

        return new TransformingSequence$iterator$1();
    }

    public final <E> LazySequence<E> flatten(Function<? super R, ? extends Iterator<? extends E>> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        // Reuses the original source and transformer instead of wrapping this, so each element is
        // mapped once inside the flattening sequence.
        return new FlatMappingSequence(this.sequence, this.transformer, iterator);
    }
}
