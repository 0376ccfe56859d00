package app;

/**
 * Contract typed by its value T.
 */
public interface TypedContract<T> {
}
