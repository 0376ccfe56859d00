package o;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Told by OnTaskCompleteListener that a task completed, with the source it was given.
 */
public interface TaskCompletionHandler {
    void complete(TaskCompletionSource source);
}
