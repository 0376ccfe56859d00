/*
 * Holds a thread pool sized from the processor count and a constant UPI payment URI. As an
 * InitializableObject it allows caching and does no work in init.
 */
package o;

import android.net.Uri;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import jmjou.jmjou_2;

public final class ThreadPoolHolder implements InitializableObject {
    /**
     * The core size is the processor count and the maximum is twice that. Threads above core start
     * only once the 100-slot queue is full. Idle extra threads stop after 100 seconds.
     */
    public final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(Runtime.getRuntime().availableProcessors(), Runtime.getRuntime().availableProcessors() * 2, 100, TimeUnit.SECONDS, new ArrayBlockingQueue<>(100));

    @Override // o.InitializableObject
    public final boolean isCachingAllowed() {
        return true;
    }

    @Override // o.InitializableObject
    public final void init(jmjou_2 factory, jmjou_2.chmha params) {
    }

    public static final class UpiUris {
        public static final Uri UPI_URI = Uri.parse(String.format("%s://%s", "upi", "pay"));
    }

}
