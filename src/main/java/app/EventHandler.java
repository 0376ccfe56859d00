package app;

/**
 * A handler of events of type T that an EventSubscriber registers; no member of it is called.
 */
public interface EventHandler<T> {
}
