/*
 * Keeps one in-flight Task per topic. getOrStart returns the pending task if there is one;
 * otherwise it starts a task from the supplier and stores a continuation that removes the topic
 * when done. The map is changed only under the instance lock, so a call after completion starts a
 * fresh task.
 */
package o;

import android.util.Log;

import androidx.collection.ArrayMap;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.concurrent.Executor;

class TaskDeduplicator {
    private static final String TAG = "FirebaseMessaging";
    private final Executor executor;
    private final Map<String, Task<String>> tasks = new ArrayMap();

    interface TaskSupplier {
        Task<String> getTask();
    }

    TaskDeduplicator(Executor executor) {
        this.executor = executor;
    }

    synchronized Task<String> getOrStart(String topic, TaskSupplier taskSupplier) {
        Task<String> task = this.tasks.get(topic);
        if (task != null) {
            Log.isLoggable(TAG, 3);
            return task;
        }
        Log.isLoggable(TAG, 3);
        // The continuation runs on the given executor and returns the original task, so callers
        // see its result or failure unchanged.
        Task<String> continueWithTask = taskSupplier.getTask().continueWithTask(this.executor, completeTask -> onTaskComplete(topic, completeTask));
        this.tasks.put(topic, continueWithTask);
        return continueWithTask;
    }

    Task<String> onTaskComplete(String topic, Task<String> completeTask) throws Exception {
        synchronized (this) {
            this.tasks.remove(topic);
        }
        return completeTask;
    }
}
