/*
 * Callback that ignores everything: it serves as an Rx Consumer, a ValueConsumer and an
 * ObservableField listener. Every constructor discards its arguments, and it keeps no state.
 */
package o;

import io.reactivex.functions.Consumer;

public final class NoOpConsumer
implements ValueCallbacks.ValueConsumer, Consumer<Object>, ObservableField.Listener {
    public NoOpConsumer(ContentHost.Params params) {
    }

    public NoOpConsumer() {
    }

    public NoOpConsumer(ShapeOption.Model vm, int actuallySelected) {
    }

    @Override
    public final void accept(Object value) {
    }

    @Override
    public final void onValue(Object ignored) {
    }
}
