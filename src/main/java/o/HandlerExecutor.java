/*
 * Adapts an Android Handler to Executor: execute posts each runnable to the handler's queue, so it
 * runs later on the handler's looper thread instead of the calling thread.
 */
package o;

import android.os.Handler;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "command");
        this.handler.post(runnable);
    }
}
