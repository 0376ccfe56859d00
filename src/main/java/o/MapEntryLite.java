/*
 * Sizes or writes a protobuf map key/value pair as a nested message, with the key as field 1 and
 * the value as field 2. The stored Entry supplies the two field types. The key and value passed to
 * each call are the ones encoded. Element-level encoding and sizing are done by helpers on
 * TypefaceCompatApi26Impl.
 */
package o;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public class MapEntryLite<K, V> {
    private final Entry<K, V> entry;

    private MapEntryLite(WireFormat.FieldType keyType, K key, WireFormat.FieldType valueType, V value) {
        this.entry = new Entry<>(keyType, key, valueType, value);
    }

    public static <K, V> MapEntryLite<K, V> create(WireFormat.FieldType keyType, K key, WireFormat.FieldType valueType, V value) {
        return new MapEntryLite<>(keyType, key, valueType, value);
    }

    // Writes the key as field 1 and the value as field 2.
    static <K, V> void writeTo(CodedOutputStream output, Entry<K,V> metadata, K key, V value)
            throws IOException {
        TypefaceCompatApi26Impl.writeElement(output, metadata.keyType, 1, key);
        TypefaceCompatApi26Impl.writeElement(output, metadata.valueType, 2, value);
    }

    static <K, V> int computeSerializedSize(Entry<K,V> metadata, K key, V value) {
        return TypefaceCompatApi26Impl.computeElementSize(metadata.keyType, 1, key)
                + TypefaceCompatApi26Impl.computeElementSize(metadata.valueType, 2, value);
    }

    public int computeMessageSize(int fieldNumber, K key, V value) {
        // The length-delimited size is the outer tag, then the varint of the body length, then the
        // body; field 1 with a 10-byte body gives 1 + 1 + 10 = 12.
        int tagSize = CodedOutputStream.computeTagSize(fieldNumber);
        int bodySize = computeSerializedSize(this.entry, key, value);
        return tagSize + CodedOutputStream.computeUInt32SizeNoTag(bodySize) + bodySize;
    }

    Entry<K, V> getEntry() {
        return this.entry;
    }

    public static class Entry<K, V> {
        public final WireFormat.FieldType keyType;
        public final K key;
        public final WireFormat.FieldType valueType;
        public final V value;

        public Entry(WireFormat.FieldType keyType, K key, WireFormat.FieldType valueType, V value) {
            this.keyType = keyType;
            this.key = key;
            this.valueType = valueType;
            this.value = value;
        }
    }
}
