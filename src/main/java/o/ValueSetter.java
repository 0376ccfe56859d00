/*
 * Receives a value of type T through its single set method.
 */
package o;

public interface ValueSetter<T> {
    void set(T value);
}
