package app;

import com.facebook.common.executors.ConstrainedExecutorService;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

/**
 * Fresco's ConstrainedExecutorService: runs at most maxConcurrency tasks at once on the executor,
 * queueing the rest in workQueue.
 */
public class ConcurrencyLimitedExecutor extends ConstrainedExecutorService {
    public ConcurrencyLimitedExecutor(String name, int maxConcurrency, Executor executor, BlockingQueue<Runnable> workQueue) {
        super(name, maxConcurrency, executor, workQueue);
    }
}
