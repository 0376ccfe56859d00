package o;

import io.reactivex.ObservableSource;

public final class ValueConsumerPre23 implements Consumers.Single {
    /**
     * None of the three constructor arguments is stored; accept does nothing.
     */
    public ValueConsumerPre23(ObservableSource.Subscriber subscriber, EventState state, EventOptions options) {
    }

    @Override // o.Consumers.Single
    public final void accept(Object obj) {
    }
}
