package o;

import io.reactivex.ObservableOnSubscribe;

/** RxJava's ObservableOnSubscribe under the name that AppDataManager casts its source to. */
public interface EventStreamSource<T> extends ObservableOnSubscribe<T> {
}
