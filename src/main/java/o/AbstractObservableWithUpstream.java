package o;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * An Observable operator over an upstream source, as RxJava's own operators are built.
 */
public abstract class AbstractObservableWithUpstream<T, U> extends Observable<U> {
    protected final ObservableSource<T> source;

    public AbstractObservableWithUpstream(ObservableSource<T> source) {
        this.source = source;
    }
}
