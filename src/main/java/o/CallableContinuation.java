/*
 * Adapts a Callable into a Task continuation that ignores the preceding Void task and returns
 * whatever the callable produces, or fails with its exception.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

class CallableContinuation<T> implements Continuation<Void, T> {
    final Callable<T> callable;

    public T then(Task<Void> task) throws Exception {
        return this.callable.call();
    }

    CallableContinuation(Callable<T> callable) {
        this.callable = callable;
    }
}
