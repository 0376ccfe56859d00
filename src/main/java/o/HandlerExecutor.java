package o;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        RuntimeChecks.checkParameterNotNull(handler, "handler");
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        RuntimeChecks.checkParameterNotNull(runnable, "command");
        // The task is queued on the handler's thread; execute returns before it runs.
        this.handler.post(runnable);
    }
}
