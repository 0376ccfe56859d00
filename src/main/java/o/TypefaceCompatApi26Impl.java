/*
 * Writes one protobuf field to a CodedOutputStream as a tag followed by the value, and computes
 * how many bytes that write takes. The two methods switch on the same FieldType with matching
 * branches, so a size computed ahead of time equals the bytes later written; a change to one
 * branch needs the same change in the other. The boxed value must match the field type: Double for
 * DOUBLE, Long for the 64-bit kinds and Integer for the 32-bit ones. Otherwise the cast throws
 * ClassCastException. The class keeps no state and cannot be instantiated.
 */
package o;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.WireFormat;

import java.io.IOException;

/**
 * One field of a protobuf message on the wire, for o/MapEntryLite's map entries (protobuf keeps its
 * own helper to its package): the tag with the wire type of the field's type, then the value as
 * that type encodes it; and the size that takes.
 */
final class TypefaceCompatApi26Impl {
    private TypefaceCompatApi26Impl() {
    }

    static void writeElement(CodedOutputStream output, WireFormat.FieldType type, int number, Object value)
            throws IOException {
        // The tag packs the field number with the wire type as (number << 3) | wireType, so a
        // reader knows how to parse or skip the value that follows; for example, field 2 with the
        // length-delimited wire type 2 gives tag 18.
        output.writeTag(number, type.getWireType());
        switch (type) {
            case DOUBLE: output.writeDoubleNoTag((Double) value); break;
            case FLOAT: output.writeFloatNoTag((Float) value); break;
            case INT64: output.writeInt64NoTag((Long) value); break;
            case UINT64: output.writeUInt64NoTag((Long) value); break;
            case INT32: output.writeInt32NoTag((Integer) value); break;
            case FIXED64: output.writeFixed64NoTag((Long) value); break;
            case FIXED32: output.writeFixed32NoTag((Integer) value); break;
            case BOOL: output.writeBoolNoTag((Boolean) value); break;
            // A group has no length prefix: its fields follow the start tag directly, and an end
            // tag with the same field number closes it.
            case GROUP:
                ((MessageLite) value).writeTo(output);
                output.writeTag(number, WireFormat.WIRETYPE_END_GROUP);
                break;
            case MESSAGE: output.writeMessageNoTag((MessageLite) value); break;
            case STRING:
                // A STRING value may be either a ByteString, written as its raw bytes, or a
                // String, written as UTF-8; both get the same length-prefixed form.
                if (value instanceof ByteString) {
                    output.writeBytesNoTag((ByteString) value);
                } else {
                    output.writeStringNoTag((String) value);
                }
                break;
            case BYTES:
                if (value instanceof ByteString) {
                    output.writeBytesNoTag((ByteString) value);
                } else {
                    output.writeByteArrayNoTag((byte[]) value);
                }
                break;
            case UINT32: output.writeUInt32NoTag((Integer) value); break;
            case SFIXED32: output.writeSFixed32NoTag((Integer) value); break;
            case SFIXED64: output.writeSFixed64NoTag((Long) value); break;
            case SINT32: output.writeSInt32NoTag((Integer) value); break;
            case SINT64: output.writeSInt64NoTag((Long) value); break;
            case ENUM:
                // An ENUM value may be an enum constant or its bare number; either way only the
                // number is written, as an int varint.
                output.writeEnumNoTag(value instanceof Internal.EnumLite
                        ? ((Internal.EnumLite) value).getNumber() : (Integer) value);
                break;
            default:
                throw new IllegalArgumentException("No wire form for " + type);
        }
    }

    static int computeElementSize(WireFormat.FieldType type, int number, Object value) {
        // The tag's size depends only on the field number: numbers 1 to 15 take one byte and 16 to
        // 2047 take two, since the number is shifted left by three before varint encoding.
        int tagSize = CodedOutputStream.computeTagSize(number);
        switch (type) {
            // Fixed-width kinds add a constant, e.g. a DOUBLE in field 1 takes 1 + 8 = 9 bytes.
            case DOUBLE: return tagSize + CodedOutputStream.computeDoubleSizeNoTag((Double) value);
            case FLOAT: return tagSize + CodedOutputStream.computeFloatSizeNoTag((Float) value);
            case INT64: return tagSize + CodedOutputStream.computeInt64SizeNoTag((Long) value);
            case UINT64: return tagSize + CodedOutputStream.computeUInt64SizeNoTag((Long) value);
            case INT32: return tagSize + CodedOutputStream.computeInt32SizeNoTag((Integer) value);
            case FIXED64: return tagSize + CodedOutputStream.computeFixed64SizeNoTag((Long) value);
            case FIXED32: return tagSize + CodedOutputStream.computeFixed32SizeNoTag((Integer) value);
            case BOOL: return tagSize + CodedOutputStream.computeBoolSizeNoTag((Boolean) value);
            // A group is closed by an end tag of its own.
            case GROUP: return 2 * tagSize + ((MessageLite) value).getSerializedSize();
            // The message size includes the varint length prefix that writeMessageNoTag puts
            // before the message bytes.
            case MESSAGE: return tagSize + CodedOutputStream.computeMessageSizeNoTag((MessageLite) value);
            case STRING:
                // This takes the same ByteString-or-String branch as writeElement, so the counted
                // length matches what is written.
                return tagSize + (value instanceof ByteString
                        ? CodedOutputStream.computeBytesSizeNoTag((ByteString) value)
                        : CodedOutputStream.computeStringSizeNoTag((String) value));
            case BYTES:
                return tagSize + (value instanceof ByteString
                        ? CodedOutputStream.computeBytesSizeNoTag((ByteString) value)
                        : CodedOutputStream.computeByteArraySizeNoTag((byte[]) value));
            case UINT32: return tagSize + CodedOutputStream.computeUInt32SizeNoTag((Integer) value);
            case SFIXED32: return tagSize + CodedOutputStream.computeSFixed32SizeNoTag((Integer) value);
            case SFIXED64: return tagSize + CodedOutputStream.computeSFixed64SizeNoTag((Long) value);
            case SINT32: return tagSize + CodedOutputStream.computeSInt32SizeNoTag((Integer) value);
            case SINT64: return tagSize + CodedOutputStream.computeSInt64SizeNoTag((Long) value);
            case ENUM:
                // Enum numbers are sized as int32 varints, so a negative number takes ten bytes
                // after the tag.
                return tagSize + CodedOutputStream.computeEnumSizeNoTag(value instanceof Internal.EnumLite
                        ? ((Internal.EnumLite) value).getNumber() : (Integer) value);
            default:
                throw new IllegalArgumentException("No wire form for " + type);
        }
    }
}
