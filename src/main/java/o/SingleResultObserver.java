package o;

import io.reactivex.SingleObserver;

/**
 * RxJava's SingleObserver under the name o/SingleSourceBase hands its subscribers in.
 */
public interface SingleResultObserver<T> extends SingleObserver<T> {
}
