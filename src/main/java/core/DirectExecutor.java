/*
 * Runs each task synchronously on the calling thread before execute returns; a null task throws
 * NullPointerException.
 */
package core;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    private DirectExecutor() {
    }

    @Override
    public void execute(Runnable runnable) {
        java.util.Objects.requireNonNull(runnable, "command").run();
    }
}
