/*
 * Provides a singleton continuation callback that ignores whatever is passed to resumeWith and
 * reports Kotlin's empty coroutine context.
 */
package app;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;

public final class EmptyContinuation implements ContinuationCallback<Object> {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    private static final CoroutineContext CONTEXT = (CoroutineContext) EmptyCoroutineContext.INSTANCE;

    @Override // app.ContinuationCallback
    public void resumeWith(Object obj) {
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private EmptyContinuation() {
    }

    @Override // app.ContinuationCallback
    public CoroutineContext getContext() {
        return CONTEXT;
    }
}
