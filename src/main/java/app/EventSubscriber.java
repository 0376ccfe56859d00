/*
 * Declares subscribing a handler to events of a given class, with or without an Executor.
 */
package app;

import java.util.concurrent.Executor;

public interface EventSubscriber {
    <T> void subscribe(Class<T> cls, EventHandler<? super T> handler);

    <T> void subscribe(Class<T> cls, Executor executor, EventHandler<? super T> handler);
}
