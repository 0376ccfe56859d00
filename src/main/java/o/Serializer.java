package o;

/**
 * Writes values of T through an encoder and exposes their type descriptor.
 */
public interface Serializer<T> {

    void serialize(ValueEncoder encoder, T value);

    TypeDescriptor getDescriptor();
}
