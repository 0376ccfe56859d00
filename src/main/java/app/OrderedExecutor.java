package app;

/**
 * Fresco's SerialExecutorService: an executor that runs its tasks in order, one at a time.
 */
public interface OrderedExecutor extends com.facebook.common.executors.SerialExecutorService {
}
