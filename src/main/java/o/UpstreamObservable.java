package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * An operator over one upstream source (RxJava keeps its own base of this kind package-private):
 * each subscription is handed to {@link #subscribeDownstream}, which subscribes to
 * {@code source}. {@code o/MappingObservable} extends it.
 */
public abstract class UpstreamObservable<T, U> extends Observable<U> {
    protected final ObservableSource<T> source;

    protected UpstreamObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected final void subscribeActual(Observer<? super U> observer) {
        subscribeDownstream(observer);
    }

    public abstract void subscribeDownstream(Observer<? super U> observer);
}
