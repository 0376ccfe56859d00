package o;

import java.util.concurrent.Executor;

/**
 * Hands a task's result to a listener through an executor (o/ExecutorResultCallback).
 */
abstract class ExecutorDispatcher<TResult> {
    final Executor executor;

    ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }

    abstract void deliver(TResult result);
}
