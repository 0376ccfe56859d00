/*
 * Scope coroutine that answers true to a child cancelled with ChildCancelledException and does not
 * cancel itself; any other cause goes to cancelImpl, which cancels this scope with that cause.
 */
package o;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

final class FlowCoroutine<T> extends ScopeCoroutine<T> {
    public FlowCoroutine(CoroutineContext columns, Continuation<? super T> observer) {
        super(columns, observer);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        if (cause instanceof ChildCancelledException) {
            return true;
        }
        return cancelImpl$kotlinx_coroutines_core(cause);
    }
}
