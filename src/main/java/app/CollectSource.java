/*
 * Reduces an observable into one container and emits that container as a Single. Each subscription
 * asks initialSupplier for a container, then subscribes a CollectObserver to the source. That
 * observer feeds each item into the container through the collector and emits the container on
 * completion. A done flag lets only one terminal signal reach the downstream.
 */
package app;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import common.Preconditions;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.BiConsumer;

public final class CollectSource<T, U> extends Single<U> {
    final ObservableSource<T> source;
    final Callable<? extends U> initialSupplier;
    final BiConsumer<? super U, ? super T> collector;

    public CollectSource(ObservableSource<T> source, Callable<? extends U> callable, BiConsumer<? super U, ? super T> collector) {
        this.source = source;
        this.initialSupplier = callable;
        this.collector = collector;
    }

    @Override // io.reactivex.Single
    protected void subscribeActual(SingleObserver<? super U> observer) {
        U collection;
        try {
            // If the supplier throws or returns null, the observer gets the error through an empty
            // disposable, and the source is never subscribed.
            collection = Preconditions.checkNotNull(this.initialSupplier.call(), "The initialSupplier returned a null value");
        } catch (Throwable th) {
            EmptyDisposable.error(th, observer);
            return;
        }
        // Each subscription uses the object returned by its own supplier call.
        this.source.subscribe(new CollectObserver<>(observer, collection, this.collector));
    }

    static final class CollectObserver<T, U> implements Observer<T>, Disposable {
        final BiConsumer<? super U, ? super T> collector;
        final SingleObserver<? super U> downstream;
        final U collection;
        Disposable upstream;
        boolean done;

        CollectObserver(SingleObserver<? super U> observer, U u, BiConsumer<? super U, ? super T> collector) {
            this.downstream = observer;
            this.collector = collector;
            this.collection = u;
        }

        @Override // io.reactivex.Observer
        public void onSubscribe(Disposable resource) {
            // validate accepts the resource only while upstream is unset. A second onSubscribe is
            // rejected, so the downstream sees one onSubscribe, with this observer as its
            // Disposable.
            if (DisposableHelper.validate(this.upstream, resource)) {
                this.upstream = resource;
                this.downstream.onSubscribe(this);
            }
        }

        @Override // io.reactivex.disposables.Disposable
        public void dispose() {
            // Disposing from downstream cancels the upstream source.
            this.upstream.dispose();
        }

        @Override // io.reactivex.disposables.Disposable
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override // io.reactivex.Observer
        public void onNext(T t) {
            // Items that arrive after a terminal signal are dropped.
            if (this.done) {
                return;
            }
            try {
                this.collector.accept(this.collection, t);
            } catch (Throwable th) {
                this.upstream.dispose();
                onError(th);
            }
        }

        @Override // io.reactivex.Observer
        public void onError(Throwable th) {
            // An error that arrives after termination goes to the global RxJavaPlugins handler
            // instead of the downstream.
            if (this.done) {
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override // io.reactivex.Observer
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            // Emits the same container the collector mutated, so an empty source yields the
            // untouched initial container.
            this.downstream.onSuccess(this.collection);
        }
    }
}
