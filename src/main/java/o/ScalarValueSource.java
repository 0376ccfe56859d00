package o;

import io.reactivex.internal.fuseable.ScalarCallable;

/** RxJava's ScalarCallable (a source whose one value, or none, is known at once). */
public interface ScalarValueSource<T> extends ScalarCallable<T> {
}
