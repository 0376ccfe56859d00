package o;

/**
 * The growing byte array that o/AnnotationWriter writes its annotation values into (ASM's
 * ByteVector, whose array and length ASM keeps package-private): numbers are written high byte
 * first, and the array doubles when it runs out of room.
 */
final class AnnotationByteVector {
    byte[] bytes;
    int size;

    AnnotationByteVector() {
        this.bytes = new byte[64];
    }

    /** One byte. */
    AnnotationByteVector writeCount(final int value) {
        ensure(1);
        this.bytes[this.size++] = (byte) value;
        return this;
    }

    /** Two bytes. */
    AnnotationByteVector writeIndex(final int value) {
        ensure(2);
        this.bytes[this.size++] = (byte) (value >>> 8);
        this.bytes[this.size++] = (byte) value;
        return this;
    }

    /** A tag byte, then two bytes. */
    AnnotationByteVector writeOp(final int tag, final int value) {
        return writeCount(tag).writeIndex(value);
    }

    /** Four bytes. */
    AnnotationByteVector writeInt(final int value) {
        return writeIndex(value >>> 16).writeIndex(value);
    }

    /** length bytes of source from offset. */
    AnnotationByteVector copyFrom(final byte[] source, final int offset, final int length) {
        ensure(length);
        System.arraycopy(source, offset, this.bytes, this.size, length);
        this.size += length;
        return this;
    }

    private void ensure(final int more) {
        if (this.size + more > this.bytes.length) {
            byte[] grown = new byte[Math.max(2 * this.bytes.length, this.size + more)];
            System.arraycopy(this.bytes, 0, grown, 0, this.size);
            this.bytes = grown;
        }
    }
}
