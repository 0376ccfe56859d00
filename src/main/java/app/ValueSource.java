/*
 * Generic interface holding a nested Provider whose get() yields a T.
 */
package app;

public interface ValueSource<T> {
    public interface Provider<T> {
        T get();
    }
}
