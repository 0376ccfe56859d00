/*
 * Runnable that completes a TaskCompletionSource with a value computed from a Context, so the work
 * can run on an executor while callers wait on the task.
 */
package app;

import android.content.Context;

import com.google.android.gms.internal.atv_ads_framework.zzd;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetResultRunnable implements Runnable {
    public final TaskCompletionSource source;
    public final Context context;

    @Override // java.lang.Runnable
    public final void run() {
        TaskCompletionSource taskCompletionSource = this.source;
        try {
            // An IllegalStateException fails the task instead of escaping run. Other exceptions
            // reach the thread that runs this and leave the task unfinished.
            taskCompletionSource.setResult(zzd.zzb(this.context));
        } catch (IllegalStateException e) {
            taskCompletionSource.setException(e);
        }
    }

    public SetResultRunnable(TaskCompletionSource taskCompletionSource, Context context) {
        this.source = taskCompletionSource;
        this.context = context;
    }
}
