/*
 * Bridges a finished Play services task to a CompletionHandler, calling onTaskComplete with the
 * stored TaskCompletionSource. It fires the same way for success, failure or cancellation, since
 * the finished task is not examined.
 */
package app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionListener implements OnCompleteListener {
    public final CompletionHandler handler;
    public final TaskCompletionSource source;

    public TaskCompletionListener(CompletionHandler handler, TaskCompletionSource taskCompletionSource) {
        this.handler = handler;
        this.source = taskCompletionSource;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        this.handler.onTaskComplete(this.source);
    }
}
