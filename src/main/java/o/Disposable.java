/*
 * Contract for an object that can be released and asked whether that has happened.
 */
package o;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
