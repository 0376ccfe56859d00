package o;

/**
 * Reads values of T; getDescriptor describes their shape.
 */
public interface DecodingStrategy<T> {
    TypeDescriptor getDescriptor();
}
