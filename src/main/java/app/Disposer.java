package app;

/**
 * Releases what it holds when disposed.
 */
public interface Disposer {
    void dispose();
}
