/*
 * Wraps a throwable callback so that it runs at most once, however many calls or threads reach
 * handle or invoke.
 */
package app;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Passes only the first throwable on to the wrapped handler.
final class OneShotThrowableHandler extends ThrowableHandler {
    /**
     * The updater finds _invoked by name, so that field must stay a volatile int called _invoked.
     */
    private static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(OneShotThrowableHandler.class, "_invoked");
    private final Function1<Throwable, Unit> handler;
    private volatile int _invoked;

    @Override
    public Object invoke(Object obj) {
        handle((Throwable) obj);
        return Unit.INSTANCE;
    }

    public OneShotThrowableHandler(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
        this._invoked = 0;
    }

    @Override
    public void handle(Throwable throwable) {
        // Only the caller that flips 0 to 1 runs the handler, and later calls return silently.
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(throwable);
        }
    }
}
