package o;

/**
 * Discards every value; the constructor params are ignored.
 */
public final class NoOpConsumer
implements ValueCallbacks.ValueConsumer {
    public NoOpConsumer(ContentHost.Params params) {
    }

    @Override
    public final void accept(Object value) {
    }
}
