/*
 * Extends the kotlinx CompositeDecoder with element reads by descriptor and index for each
 * primitive type, strings, inline values and serializable values, plus the collection size and the
 * next element index. Initializing the interface also initializes Marker through the static
 * MARKER_LOADED field. DefaultImpls holds static fallbacks: a default-argument bridge for
 * decodeSerializableElement, a sequential flag of false and an element index of -1.
 */
package o;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialKind;

public interface CompositeDecoder extends kotlinx.serialization.encoding.CompositeDecoder {
    // Reading Marker.INSTANCE makes Marker initialize together with this interface.
    public static final boolean MARKER_LOADED = loadMarker();

    public static boolean loadMarker() {
        // The local is never used; reading the field is what forces Marker to load, and the method
        // always returns true.
        Marker marker = Marker.INSTANCE;
        return true;
    }

    public double decodeDoubleElement(SerialDescriptor descriptor, int index);

    /**
     * When true, AbstractCollectionSerializer.merge reads the size and then every element in one
     * pass instead of looping over decodeElementIndex.
     */
    public boolean decodeSequentially();

    public SerialKind getKind();

    public String decodeStringElement(SerialDescriptor descriptor, int index);

    public <T> T decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue);

    public Decoder decodeInlineElement(SerialDescriptor descriptor, int index);

    public float decodeFloatElement(SerialDescriptor descriptor, int index);

    public <T> T decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<? extends T> deserializer, T previousValue);

    /**
     * In merge this is read only on the sequential path, and the result goes to checkCapacity
     * before readAll.
     */
    public int decodeCollectionSize(SerialDescriptor descriptor);

    public char decodeCharElement(SerialDescriptor descriptor, int index);

    public byte decodeByteElement(SerialDescriptor descriptor, int index);

    public void endStructure(SerialDescriptor descriptor);

    public int decodeIntElement(SerialDescriptor descriptor, int index);

    public long decodeLongElement(SerialDescriptor descriptor, int index);

    /**
     * merge stops when this returns -1; any other value is taken as an element index.
     */
    public int decodeElementIndex(SerialDescriptor descriptor);

    public short decodeShortElement(SerialDescriptor descriptor, int index);

    public boolean decodeBooleanElement(SerialDescriptor descriptor, int index);

    public static final class Marker {
        /**
         * This is the only instance, since the constructor is private.
         */
        static final Marker INSTANCE = new Marker();

        private Marker() {
        }
    }

    public static final class DefaultImpls {
        // Default-argument bridge: bit 8 of the mask replaces previousValue with null.
        public static Object decodeSerializableElement$default(CompositeDecoder decoder, SerialDescriptor descriptor, int index, DeserializationStrategy deserializer, Object previousValue, int mask, Object marker) {
            // A non-null marker always throws before any decoding.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: decodeSerializableElement");
            }
            return decoder.decodeSerializableElement(descriptor, index, deserializer, (mask & 8) != 0 ? null : previousValue);
        }

        /**
         * A false result sends callers to element-by-element decoding.
         */
        public static boolean decodeSequentially() {
            return false;
        }

        public static int decodeElementIndex(SerialDescriptor descriptor) {
            // A result of -1 means merge's loop ends at once and reads no elements.
            return -1;
        }
    }
}
