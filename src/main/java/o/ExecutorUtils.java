package o;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/** Guava's executor helper that o.TransformFuture calls (Guava keeps it to its package). */
final class ExecutorUtils {
    private ExecutorUtils() {
    }

    /** An executor that fails future when delegate refuses a task; the direct executor as it is. */
    static Executor rejectionPropagatingExecutor(Executor delegate, BaseFuture.Trusted<?> future) {
        Preconditions.checkNotNull(delegate);
        Preconditions.checkNotNull(future);
        if (delegate == MoreExecutors.directExecutor()) {
            return delegate;
        }
        return command -> {
            try {
                delegate.execute(command);
            } catch (RejectedExecutionException e) {
                future.setException(e);
            }
        };
    }
}
