package o;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.EndConsumerHelper;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Sets a consumer's upstream once; a second upstream is disposed and reported as a protocol error.
 */
public final class ConsumerHelper {
    private ConsumerHelper() {
    }

    public static boolean setOnce(AtomicReference<Disposable> upstream, Disposable next, Class<?> consumer) {
        return EndConsumerHelper.setOnce(upstream, next, consumer);
    }
}
