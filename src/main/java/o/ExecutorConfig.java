/*
 * Immutable value that pairs an optional executor with an integer id and an RxJava scheduler, with
 * equality and hashing over all three fields. DEFAULT holds a null executor and id 0. Other
 * instances can only be built inside this package, because the constructor is package-private.
 */
package o;

import io.reactivex.Scheduler;

import java.util.Objects;
import java.util.concurrent.Executor;

public class ExecutorConfig implements SplashScreen$Impl {
    public static final ExecutorConfig DEFAULT = new ExecutorConfig(null, 0, ExecutorConfig.INSTANCE);
    private final Executor executor;
    private final int id;
    private final Scheduler listener;

    ExecutorConfig(Executor executor, int id, Scheduler listener) {
        this.executor = executor;
        this.id = id;
        this.listener = listener;
    }

    public Executor getExecutor() {
        return this.executor;
    }

    public int getId() {
        return this.id;
    }

    public Scheduler getListener() {
        return this.listener;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExecutorConfig)) {
            return false;
        }
        ExecutorConfig that = (ExecutorConfig) o;
        // The executor may be null, as in DEFAULT, so it is compared with Objects.equals; listener
        // is dereferenced directly and must be non-null.
        return Objects.equals(this.executor, that.executor) && this.id == that.id && this.listener.equals(that.listener);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Matches equals: a null executor hashes as 0, so DEFAULT hashes to (0 * 31 + 0) * 31 plus
        // the listener's hash.
        return ((Objects.hashCode(this.executor) * 31) + this.id) * 31 + this.listener.hashCode();
    }
}
