package common;

/**
 * A source of results; its listener is named only as a type (common/EmptyResultCallback).
 */
public interface ResultSource<T> {
    interface Listener {
    }
}
