package app;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class SerialExecutor extends ConcurrencyLimitedExecutor implements OrderedExecutor {
    // A concurrency of one runs the submitted tasks one after another
    public SerialExecutor(Executor executor) {
        super("SerialExecutor", 1, executor, new LinkedBlockingQueue<>());
    }

    /**
     * Submissions lock this instance, so concurrent callers hand tasks to the base executor one at
     * a time.
     */
    @Override
    public void execute(Runnable runnable) {
        synchronized (this) {
            super.execute(runnable);
        }
    }
}
