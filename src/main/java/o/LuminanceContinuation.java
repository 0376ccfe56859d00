/*
 * A task continuation that ignores the task it is chained to. It returns whatever the provider's
 * combineResults builds from the two tasks given at construction.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class LuminanceContinuation implements Continuation {
    public final TaskProvider luminance;

    public final Task firstTask;

    public final Task secondTask;

    public LuminanceContinuation(TaskProvider luminance, Task secondTask, Task thirdTask) {
        this.luminance = luminance;
        // The parameter secondTask is stored as firstTask, and thirdTask as secondTask, keeping
        // the argument order for combineResults.
        this.firstTask = secondTask;
        this.secondTask = thirdTask;
    }

    @Override
    public final Object then(Task task) throws Exception {
        return luminance.combineResults(this.firstTask, this.secondTask);
    }
}
