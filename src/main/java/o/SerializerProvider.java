/*
 * Extends a kotlinx KSerializer with the serializers for its type parameters and children.
 * Defaults supplies the shared SerializerArrays.defaultSerializers array as the type-parameter
 * default.
 */
package o;

import kotlinx.serialization.KSerializer;

public interface SerializerProvider<T> extends KSerializer<T> {

    KSerializer<?>[] typeParametersSerializers();

    KSerializer<?>[] childSerializers();

    final class Defaults {

        public static <T> KSerializer<?>[] typeParametersSerializers() {
            return SerializerArrays.defaultSerializers;
        }
    }
}
