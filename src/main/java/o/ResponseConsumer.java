/*
 * Consumer that ignores the value it accepts and, on each call, passes its stored listener,
 * forwarder and flag to ResponseForwarder.forward.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class ResponseConsumer implements ValueConsumer {

    public final ResponseListener listener;
    public final ResponseForwarder radius;
    public final boolean flag;

    public ResponseConsumer(ResponseListener listener, ResponseForwarder radius, boolean flag) {
        this.listener = listener;
        this.radius = radius;
        this.flag = flag;
    }

    @Override
    public final void accept(Object o) {
        ResponseForwarder.forward(listener, radius, flag);
    }

}
