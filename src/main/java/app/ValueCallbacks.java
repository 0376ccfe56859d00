package app;

/** The value listeners of {@code NoOpValueListener}: each value goes to {@link Listener#onValue}. */
public interface ValueCallbacks {
    interface Listener {
        void onValue(Object value);
    }
}
