package app;

/**
 * Consumes values of type T.
 */
public interface ValueConsumer<T> {
    void accept(T value) throws Exception;
}
