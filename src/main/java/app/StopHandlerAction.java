/*
 * Adapts StopHandler.handle to a ThrowingConsumer. accept ignores the value it receives and calls
 * handle with the listener and handler stored at construction.
 */
package app;

import com.alralin.commons.ResponseListener;

import o.ThrowingConsumer;

public final class StopHandlerAction implements ThrowingConsumer {
    public final ResponseListener listener;
    public final StopHandler stopHandler;

    public StopHandlerAction(ResponseListener responseListener, StopHandler stopHandler) {
        this.listener = responseListener;
        this.stopHandler = stopHandler;
    }

    @Override // o.ThrowingConsumer
    public final void accept(Object value) {
        StopHandler.handle(this.listener, this.stopHandler);
    }
}
