package common;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Passes each value on to those observing at the time (a publish relay).
 */
public final class EventRelay<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    private EventRelay() {
    }

    public static <T> EventRelay<T> create() {
        return new EventRelay<>();
    }

    public void onNext(T value) {
        subject.onNext(value);
    }

    public Observable<T> observe() {
        return subject;
    }
}
