/*
 * Delivers each result to an OnResultCallback by posting a task to the inherited executor, so the
 * callback runs wherever that executor runs tasks rather than directly inside deliver.
 */
package o;

import java.util.concurrent.Executor;

public class ExecutorResultCallback<TResult> extends ExecutorDispatcher<TResult> {
    private final OnResultCallback<TResult> callback;

    public ExecutorResultCallback(Executor executor, OnResultCallback<TResult> listener) {
        super(executor);
        this.callback = listener;
    }

    @Override
    void deliver(final TResult result) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
