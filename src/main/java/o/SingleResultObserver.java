package o;

import io.reactivex.SingleObserver;

/**
 * RxJava's SingleObserver.
 */
public interface SingleResultObserver<T> extends SingleObserver<T> {
}
