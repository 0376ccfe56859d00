/*
 * Subclasses handle subscriptions through EventObserver alone: the final subscribeActual passes an
 * EventObserver straight through and wraps any other Observer in an adapter.
 */
package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observable that works on one upstream source and hands its subscribers to
 * subscribeActual as untyped EventObservers (o/FilterObservable is one).
 */
public abstract class AbstractUpstreamObservable extends Observable<Object> {
    protected final ObservableSource<Object> source;

    /**
     * Takes a raw ObservableSource and stores it as ObservableSource<Object>, hence the suppressed
     * unchecked warning.
     */
    @SuppressWarnings("unchecked")
    protected AbstractUpstreamObservable(ObservableSource source) {
        this.source = source;
    }

    public abstract void subscribeActual(EventObserver observer);

    @Override
    protected final void subscribeActual(final Observer<? super Object> observer) {
        // An observer that is already an EventObserver is used as is, so no extra wrapping layer
        // is added.
        if (observer instanceof EventObserver) {
            subscribeActual((EventObserver) observer);
            return;
        }
        // The adapter forwards onSubscribe, onNext, onError and onComplete to the original
        // observer, each unchanged and in the order they arrive.
        subscribeActual(new EventObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onNext(Object o) {
                observer.onNext(o);
            }
        });
    }
}
