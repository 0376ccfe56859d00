/*
 * Base for an Observable of R that wraps an upstream Observable of T, checked for null when
 * stored.
 */
package o;

import io.reactivex.Observable;

public abstract class AbstractSourceWrapper<T, R> extends Observable<R> {

    protected final Observable<T> source;

    public AbstractSourceWrapper(Observable<T> source) {
        this.source = common.Preconditions.checkNotNull(source, "source is null");
    }
}
