/*
 * Platform signal collector that does its work on the caller's executor: collectSignals queues a
 * getContentAction holding the context and a TaskCompletionSource, then returns that source's Task
 * at once. The Task finishes only when its result or error is set, and the source is handed only
 * to that action.
 */
package o;

import android.content.Context;

import com.google.ads.interactivemedia.pal.PlatformSignalCollector;
import com.google.android.gms.internal.atv_ads_framework.zzd;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class hideNormalContent implements PlatformSignalCollector {
    @Override
    public final Task<Map<String, String>> collectSignals(Context context, ExecutorService executorService) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        executorService.execute(new getContentAction(taskCompletionSource, context));
        return taskCompletionSource.getTask();
    }

    public hideNormalContent() {
        // The instance is created only for its side effects and not kept.
        new zzd();
    }
}
