/*
 * Contract for storing items and reading them by int index and class.
 */
package core;

public interface TypedPool {
    void clear();

    <T> T getItem(int i, Class<T> cls);

    <T> T getValue(int i, Class<T> cls);

    void setIndex(int i);

    <T> void setItem(T t);
}
