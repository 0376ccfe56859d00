package app;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements ContinuationCallback<Object> {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    /**
     * The empty coroutine context carries no elements.
     */
    private static final ExecutionContext CONTEXT = (ExecutionContext) EmptyCoroutineContext.INSTANCE;

    @Override // app.ContinuationCallback
    public void resumeWith(Object obj) {
    }

    private EmptyContinuation() {
    }

    @Override // app.ContinuationCallback
    public ExecutionContext getContext() {
        return CONTEXT;
    }
}
