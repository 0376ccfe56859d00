package app;

import com.alralin.commons.ResponseListener;

public final class ResponseListenerAction implements ValueConsumer {
    public final ResponseListener listener;

    public ResponseListenerAction(ResponseListener responseListener) {
        this.listener = responseListener;
    }

    @Override
    public final void accept(Object obj) {
        // The argument is ignored; each accept notifies the same listener.
        ResponseListenerCalls.notifyListener(this.listener);
    }
}
