package o;

/**
 * Reads a value of type T from a decoder. getDescriptor describes the expected shape.
 */
public interface Deserializer< T> {
    ElementDescriptor getDescriptor();

     T deserialize(ValueDecoder decoder);
}
