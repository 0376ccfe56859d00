/*
 * Contract for decoding a value of type T from a kotlinx.serialization Decoder, described by its
 * descriptor.
 */
package o;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Deserializer< T> {
    SerialDescriptor getDescriptor();

     T deserialize(kotlinx.serialization.encoding.Decoder decoder);
}
