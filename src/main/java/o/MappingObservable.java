/*
 * Applies a mapper to each item of a source observable before passing it downstream.
 * subscribeDownstream wraps each subscriber in a MappingObserver. In normal mode, onNext maps
 * items as they arrive. In fused mode, the downstream pulls mapped items through poll.
 */
package o;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class MappingObservable<T, U> extends UpstreamObservable<T, U> {
    final Function<? super T, ? extends U> mapper;

    public MappingObservable(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeDownstream(io.reactivex.Observer<? super U> observer) {
        source.subscribe(new MappingObserver<>(observer, this.mapper));
    }

    static final class MappingObserver<T, U> extends FuseableObserverBase<T, U> {
        final Function<? super T, ? extends U> mapper;

        MappingObserver(io.reactivex.Observer<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public void onNext(T t) {
            // Once the stream has finished, late items are dropped.
            if (this.done) {
                return;
            }
            // In fused mode the values are pulled through poll()
            if (this.sourceMode != 0) {
                // The null here is only a signal that data is waiting; the value itself comes from
                // poll.
                this.downstream.onNext(null);
                return;
            }
            Object mapped;
            try {
                mapped = common.Preconditions.checkNotNull(this.mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable th) {
                // A mapper that throws or returns null ends the stream through fail instead of
                // emitting.
                fail(th);
                return;
            }
            this.downstream.onNext((U) mapped);
        }

        @Override
        public int requestFusion(int mode) {
            return fuseTransitively(mode);
        }

        @Override
        public U poll() throws Exception {
            Object t = this.queue.poll();
            // An empty queue yields null without calling the mapper. A null from the mapper throws
            // to the caller of poll.
            return t != null ? common.Preconditions.checkNotNull(this.mapper.apply((T) t), "The mapper function returned a null value.") : null;
        }
    }
}
