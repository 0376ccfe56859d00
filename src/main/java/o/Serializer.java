/*
 * Writes a value of T to an encoder and exposes its type descriptor.
 */
package o;

import kotlinx.serialization.encoding.Encoder;

public interface Serializer<T> {

    void serialize(Encoder encoder, T value);

    TypeDescriptor getDescriptor();
}
