/*
 * Executor service that can also submit callables and return Guava ListenableFuture results.
 */
package o;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface IntentExecutor extends ExecutorService {
    <T> com.google.common.util.concurrent.ListenableFuture<T> submitIntent(Callable<T> callable);
}
