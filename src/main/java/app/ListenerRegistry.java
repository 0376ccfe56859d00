package app;

/** The registry whose {@link Key} a {@code NoOpValueListener} is made with; it calls no member of it. */
public interface ListenerRegistry {
    interface Key {
    }
}
