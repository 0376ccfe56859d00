/*
 * RxJava Observable wrapping an ObservableSource, where each subscription is handed directly to
 * the source with nothing in between.
 */
package app;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public final class SourceObservable<T> extends Observable<T> {
    final ObservableSource<T> source;

    public SourceObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(io.reactivex.Observer<? super T> observer) {
        this.source.subscribe(observer);
    }
}
