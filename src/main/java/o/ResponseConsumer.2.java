package o;

import com.alralin.commons.ResponseListener;

public final class ResponseConsumer implements ItemConsumer {
    public final ResponseListener listener;

    public ResponseConsumer(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    /**
     * The received item is ignored; only the listener is notified.
     */
    @Override
    public final void accept(Object obj) {
        ResponseListeners.notifyListener(this.listener);
    }
}
