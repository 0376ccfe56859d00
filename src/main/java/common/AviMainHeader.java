/*
 * Parses a fixed-size little-endian header block into three ints and offers a check of one flag
 * bit.
 */
package common;

final class AviMainHeader implements AviChunk {
    public final int flags;
    public final int size;
    public final int type;

    /**
     * Consumes exactly 40 bytes (4+8+4+4+4+4+12) and leaves the reader just past the block; the
     * skipped ranges and the dropped int are fields this class ignores.
     */
    public static AviMainHeader read(androidx.media3.common.util.ParsableByteArray reader) {
        int type = reader.readLittleEndianInt();
        reader.skipBytes(8);
        int flags = reader.readLittleEndianInt();
        int size = reader.readLittleEndianInt();
        reader.skipBytes(4);
        reader.readLittleEndianInt();
        reader.skipBytes(12);
        return new AviMainHeader(type, flags, size);
    }

    private AviMainHeader(int type, int flags, int size) {
        this.type = type;
        this.flags = flags;
        this.size = size;
    }

    /**
     * Tests bit 0x10 only, so flags 0x11 yields true and 0x0F yields false.
     */
    public boolean isFlagSet() {
        return (this.flags & 16) == 16;
    }

    @Override
    public int getChunkType() {
        return 1751742049;
    }
}
