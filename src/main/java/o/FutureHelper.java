/*
 * Static helpers that return addNextIntent futures. A null value and the void case share the
 * single TaskStackBuilder.Instrument instance, other values get a new TaskStackBuilder, and
 * failures are wrapped in TaskStackBuilder.Instrument. transform hands off to getStream.$values,
 * and getDone checks that the future is done before reading it through getActivities.Instrument.
 */
package o;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureHelper extends createDrawableBitmap {
    public static <V> addNextIntent<V> immediateFuture(V v) {
        if (v == null) {
            return (addNextIntent<V>) TaskStackBuilder.Instrument;
        }
        return new TaskStackBuilder<>(v);
    }

    public static addNextIntent<Void> immediateVoidFuture() {
        return (addNextIntent<Void>) TaskStackBuilder.Instrument;
    }

    public static <V> addNextIntent<V> immediateFailedFuture(Throwable th) {
        return new TaskStackBuilder.Instrument<>(th);
    }

    public static <I, O> addNextIntent<O> transform(addNextIntent<I> input, createNotificationChannelsCompat<? super I, ? extends O> function, Executor executor) {
        return getStream.$values(input, function, executor);
    }

    public static <V> V getDone(Future<V> future) throws ExecutionException {
        // Passes isDone() and a "%s" message template naming the future to
        // getNotificationChannelGroups.values before the result is read.
        getNotificationChannelGroups.values(future.isDone(), "Future was expected to be done: %s", future);
        return getActivities.Instrument(future);
    }
}
