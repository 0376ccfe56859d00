package app;

/**
 * A subject that observers subscribe to (RxJava's ObservableSource).
 */
public interface EventSubject<T> extends io.reactivex.ObservableSource<T> {
}
