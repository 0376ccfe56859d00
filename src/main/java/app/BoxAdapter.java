/*
 * Converts between a value of type T and a Box, both ways.
 */
package app;

public interface BoxAdapter<T> {
    Box<?> unwrap(T t);

    T wrap(Box<?> box);
}
