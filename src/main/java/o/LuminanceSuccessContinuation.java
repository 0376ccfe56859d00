/*
 * A success continuation that discards the previous result and chains on to the task returned by
 * the provider's nextTask. That task's outcome becomes the chain's outcome.
 */
package o;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class LuminanceSuccessContinuation implements SuccessContinuation {
    public final TaskProvider luminance;

    public LuminanceSuccessContinuation(TaskProvider luminance) {
        this.luminance = luminance;
    }

    @Override
    public final Task then(Object obj) throws Exception {
        return luminance.nextTask();
    }
}
