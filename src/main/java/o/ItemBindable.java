/*
 * Generic contract for an object that takes a value of type T to bind.
 */
package o;

public interface ItemBindable<T> {
    void bind(T t);
}
