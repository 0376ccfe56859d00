package o;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * An executor whose tasks come back as Guava's ListenableFuture (o.AbstractListeningExecutorService).
 */
public interface ListeningExecutor extends ExecutorService {
    <T> ListenableFuture<T> submitListenable(Callable<T> callable);
}
