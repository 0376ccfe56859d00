/*
 * Routes an exception raised in a coroutine to the CoroutineExceptionHandler found in its context.
 * If the context has no handler, or the handler lookup or the handler itself throws, the exception
 * goes to UncaughtExceptionDispatcher instead.
 */
package core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptions {
    public static final void handleException(CoroutineContext context, Throwable exception) {
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) context.get((CoroutineContext.Key) CoroutineExceptionHandler.Key);

            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, exception);
                return;
            }
        } catch (Throwable t) {
            // Covers a failure in either the lookup or the handler: the original exception and the
            // new failure are sent on together, so neither is lost.
            UncaughtExceptionDispatcher.dispatch(context, mergeExceptions(exception, t));
            return;
        }
        // No handler in the context: fall back to the global handling.
        UncaughtExceptionDispatcher.dispatch(context, exception);
    }


    /**
     * Returns the original when both arguments are the same object; otherwise the handler's
     * failure becomes the cause of a new RuntimeException and the original is attached as
     * suppressed.
     */
    public static final Throwable mergeExceptions(Throwable originalException, Throwable thrownException) {
        if (originalException == thrownException) {
            return originalException;
        }
        Throwable runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", thrownException);
        runtimeException.addSuppressed(originalException);
        return runtimeException;
    }
}
