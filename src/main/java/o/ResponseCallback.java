/*
 * ValueConsumer that ignores the accepted value and passes its stored listener and dispatcher to
 * ResponseDispatcher.dispatch on every call.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ResponseCallback implements ValueConsumer {
    public final ResponseDispatcher adapter;
    public final ResponseListener listener;

    public ResponseCallback(ResponseListener responseListener, ResponseDispatcher dispatcher) {
        this.listener = responseListener;
        this.adapter = dispatcher;
    }

    @Override
    public final void accept(Object value) {
        ResponseDispatcher.dispatch(this.listener, this.adapter);
    }
}
