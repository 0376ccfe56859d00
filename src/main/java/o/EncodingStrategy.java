package o;

/**
 * Writes values of T; getDescriptor describes their shape.
 */
public interface EncodingStrategy<T> {
    TypeDescriptor getDescriptor();
}
