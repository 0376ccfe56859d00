package o;

/** The value consumers of {@code NoOpConsumer}: each value goes to {@link ValueConsumer#accept}. */
public interface ValueCallbacks {
    interface ValueConsumer {
        void accept(Object value);
    }
}
