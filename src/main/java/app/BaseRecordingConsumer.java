/*
 * Base state for a recording consumer: received items and errors in lists with a volatile size, a
 * done flag, a time value and a one-shot latch.
 */
package app;

import io.reactivex.rxjava3.internal.util.VolatileSizeArrayList;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public abstract class BaseRecordingConsumer<T, U extends BaseRecordingConsumer<T, U>> {
    protected boolean done;
    protected long time;
    protected final List<T> items = new VolatileSizeArrayList<>();
    protected final List<Throwable> errors = new VolatileSizeArrayList<>();
    /**
     * A count of one means the first countDown releases every waiter, and later countDown calls
     * have no effect.
     */
    protected final CountDownLatch latch = new CountDownLatch(1);
}
