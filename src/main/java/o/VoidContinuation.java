/*
 * Continuation that discards the previous task's outcome without reading it, so it succeeds with
 * null even if that task failed.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

class VoidContinuation<T> implements Continuation<T, Void> {
    public Void then(Task<T> task) throws Exception {
        return this.voidResult();
    }

    public Void voidResult() throws Exception {
        return null;
    }
}
