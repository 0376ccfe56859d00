/*
 * Adapts a coroutine dispatcher to the plain Executor interface, so code that expects an Executor
 * can run work on that dispatcher.
 */
package o;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

final class DispatcherExecutor implements Executor {
    /**
     * Must be assigned before execute or toString is called, since both dereference it directly.
     */
    public kotlinx.coroutines.CoroutineDispatcher dispatcher;

    @Override
    public void execute(Runnable runnable) {
        // An empty coroutine context is enough here because the runnable carries all the work and
        // needs no context elements.
        this.dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, runnable);
    }

    @Override
    public String toString() {
        return this.dispatcher.toString();
    }
}
