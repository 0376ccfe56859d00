package app;

import com.alralin.commons.ResponseListener;

import o.findFocus;

public final class StopHandlerAction implements findFocus {
    public final ResponseListener listener;
    public final StopHandler stopHandler;

    public StopHandlerAction(ResponseListener responseListener, StopHandler stopHandler) {
        this.listener = responseListener;
        this.stopHandler = stopHandler;
    }

    @Override // o.findFocus
    public final void accept(Object value) {
        StopHandler.handle(this.listener, this.stopHandler);
    }
}
