/*
 * Per-message-type operations for protobuf messages: writing through a Writer, parsing from a
 * FieldReader or a byte range, comparing, hashing, copying, creating, checking initialization,
 * measuring size and making a message immutable.
 */
package o;

import com.google.protobuf.Writer;

import java.io.IOException;

public interface ProtoSchema<T> {
    void writeTo(T message, Writer writer) throws IOException;

    void parseFrom(T message, FieldReader input, ExtensionLookup extensionRegistry) throws IOException;

    void parseFrom(T message, byte[] data, int offset, int length, DecoderSupport.DecodeState decodeState) throws IOException;

    void makeImmutable(T message);

    boolean isEqual(T a, T b);

    int hashOf(T message);

    void copyFrom(T target, T source);

    T newInstance();

    boolean isInitialized(T message);

    int sizeOf(T message);
}
