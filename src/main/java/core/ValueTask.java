package core;

/**
 * Gives a value back and frees what it held; a Factory makes one for the values of its type.
 */
public interface ValueTask<T> {
    T get();

    void release();

    interface Factory<T> {
        Class<T> getType();

        ValueTask<T> create(T value);
    }
}
