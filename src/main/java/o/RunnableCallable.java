/*
 * Wraps a Runnable as a Callable<Void> that runs it and returns null, so runnables can be queued
 * the same way as callables.
 */
package o;

import java.util.concurrent.Callable;

class RunnableCallable implements Callable<Void> {
    final Runnable runnable;

    public Void callRunnable() throws Exception {
        this.runnable.run();
        return null;
    }

    public Void call() throws Exception {
        return this.callRunnable();
    }

    RunnableCallable(Runnable runnable) {
        this.runnable = runnable;
    }
}
