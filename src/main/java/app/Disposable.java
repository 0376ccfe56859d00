/*
 * Contract for releasing an object and checking whether it was released.
 */
package app;

public interface Disposable {
    void dispose();

    boolean isDisposed();
}
