package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The executor of o/ExecutorFactory: one worker thread, whose failing tasks are logged, not thrown (o/SafeExecutor). */
public final class ExecutorModule {
    private ExecutorModule() {
    }

    public static Executor provideExecutor() {
        return new SafeExecutor(Executors.newSingleThreadExecutor());
    }
}
