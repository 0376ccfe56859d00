package o;

import kotlinx.serialization.KSerializer;

/**
 * Shared serializer arrays; defaultSerializers is the empty one.
 */
final class SerializerArrays {
    static final KSerializer<?>[] defaultSerializers = new KSerializer<?>[0];

    private SerializerArrays() {
    }
}
