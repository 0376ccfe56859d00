package app;

/**
 * Contract with no type of its own.
 */
public interface PlainContract {
}
