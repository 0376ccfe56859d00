/*
 * Base state shared by task types: a result code, timestamp, done flag and retry count, plus
 * listener and error lists and a one-shot latch.
 */
package o;

import io.reactivex.internal.util.VolatileSizeArrayList;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public abstract class AbstractTask implements Task {

    public int resultCode;
    public long timestamp;
    public boolean done;
    public int retries;

    public final List listeners = new VolatileSizeArrayList();
    public final List errors = new VolatileSizeArrayList();
    /**
     * With a count of one, a single countDown releases every waiter, and the latch cannot be
     * reset.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
}
