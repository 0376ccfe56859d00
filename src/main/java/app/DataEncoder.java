package app;

/**
 * The encoder that ServiceRegistry keeps for a class; no member of it is called.
 */
public interface DataEncoder<T> {
}
