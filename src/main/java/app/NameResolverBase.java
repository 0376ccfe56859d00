package app;

import java.net.InetAddress;
import o.ResultPromise;
import o.TaskExecutor;

/** Resolves host names to addresses on its executor; doResolve answers the promise (app/InetAddressResolver). */
public abstract class NameResolverBase {
    protected final TaskExecutor executor;

    protected NameResolverBase(TaskExecutor executor) {
        this.executor = executor;
    }

    protected abstract void doResolve(String hostname, ResultPromise<InetAddress> promise) throws Exception;
}
