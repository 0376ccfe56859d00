package internal;

import com.alralin.commons.ResponseListener;

/**
 * Adapts a ResponseListener to the EventConsumer interface.
 */
public final class ResponseListenerConsumer implements EventConsumer {
    public final ResponseListener listener;

    public ResponseListenerConsumer(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    /**
     * The incoming object is ignored, and each call just dispatches to the listener.
     */
    @Override
    public final void accept(Object obj) {
        ResponseDispatcher.dispatch(this.listener);
    }
}
