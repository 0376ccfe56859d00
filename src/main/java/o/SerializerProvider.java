package o;

public interface SerializerProvider<T> extends ValueSerializer<T> {

    ValueSerializer<?>[] typeParametersSerializers();

    ValueSerializer<?>[] childSerializers();

    final class Defaults {

        /**
         * Returns the shared defaultSerializers array, whatever T is.
         */
        public static <T> ValueSerializer<?>[] typeParametersSerializers() {
            return SerializerArrays.defaultSerializers;
        }
    }
}
