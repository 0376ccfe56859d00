package o;

import com.google.android.gms.tasks.Task;

/**
 * Gives the continuations of LuminanceContinuation and LuminanceSuccessContinuation their results.
 */
public interface TaskProvider {
    Object combineResults(Task firstTask, Task secondTask);

    Task nextTask();
}
