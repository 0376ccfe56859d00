package o;

import io.reactivex.ObservableOnSubscribe;

/** RxJava's ObservableOnSubscribe. */
public interface EventStreamSource<T> extends ObservableOnSubscribe<T> {
}
