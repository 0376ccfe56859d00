package app;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Told by TaskCompletionListener that a task completed, with the source it was given.
 */
public interface CompletionHandler {
    void onTaskComplete(TaskCompletionSource source);
}
