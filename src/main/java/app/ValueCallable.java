package app;

/**
 * RxJava's ScalarCallable: a source whose single value, or null for none, can be read at once.
 */
public interface ValueCallable<T> extends io.reactivex.internal.fuseable.ScalarCallable<T> {
}
