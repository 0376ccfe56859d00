/*
 * Parses a fixed-size little-endian stream header. It sorts the header into a small integer kind
 * by its type value and turns its counters into a duration in microseconds.
 */
package common;

final class AviStreamHeader implements AviChunk {
    public final int duration;
    public final int extra;
    public final int flags;
    public final int timescale;
    public final int type;

    /**
     * Consumes exactly 48 bytes (4+12+4+4+4+4+4+4+8); the int read just after the first skip is
     * discarded.
     */
    public static AviStreamHeader read(androidx.media3.common.util.ParsableByteArray reader) {
        int type = reader.readLittleEndianInt();
        reader.skipBytes(12);
        reader.readLittleEndianInt();
        int duration = reader.readLittleEndianInt();
        int extra = reader.readLittleEndianInt();
        reader.skipBytes(4);
        int timescale = reader.readLittleEndianInt();
        int flags = reader.readLittleEndianInt();
        reader.skipBytes(8);
        return new AviStreamHeader(type, duration, extra, timescale, flags);
    }

    private AviStreamHeader(int type, int duration, int extra, int timescale, int flags) {
        this.type = type;
        this.duration = duration;
        this.extra = extra;
        this.timescale = timescale;
        this.flags = flags;
    }

    /**
     * Maps three recognised type values to kinds 2, 1 and 3; any other value logs a warning and
     * returns -1, which callers must handle.
     */
    public int getKind() {
        int i = this.type;
        if (i != 1935960438) {
            if (i != 1935963489) {
                if (i != 1937012852) {
                    MediaWarnings.warnUnsupported();
                    return -1;
                }
                return 3;
            }
            return 1;
        }
        return 2;
    }

    @Override
    public int getChunkType() {
        return 1752331379;
    }

    public long getDurationMicros() {
        // Computes timescale * (duration * 1,000,000) / extra, and the long multiply keeps the int
        // field from overflowing. Example: timescale 300, duration 1 and extra 30 give 10,000,000.
        return androidx.media3.common.util.Util.scaleLargeTimestamp(this.timescale, this.duration * 1000000L, this.extra);
    }
}
