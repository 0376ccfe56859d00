/*
 * Adapts a ResponseListener and ResponseDispatcher pair to ValueConsumer. Each accept ignores its
 * argument and hands both stored objects to ResponseDispatcher.dispatch.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ResponseForwarder implements ValueConsumer {
    public final ResponseListener listener;
    public final ResponseDispatcher action;

    public ResponseForwarder(ResponseListener listener, ResponseDispatcher action) {
        this.listener = listener;
        this.action = action;
    }

    @Override
    public final void accept(Object parameter) {
        ResponseDispatcher.dispatch(listener, action);
    }
}
