/*
 * Rebuilds MPEG-TS sections that span transport packets and hands each complete section to the
 * delegate reader. consume reads the pointer field at each payload unit start. It then gathers a
 * 3-byte header, which gives the section length, and copies the rest of the section into one
 * growable buffer. init, seek, stuffing and a failed CRC all set finished, so input is dropped
 * until the next payload unit start.
 */
package o;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ts.SectionPayloadReader;
import androidx.media3.extractor.ts.TsPayloadReader;

public final class BlockDecoder implements TsPayloadReader {
    private final SectionPayloadReader delegate;
    /**
     * True while waiting for a payload unit start; while set, packets without that flag are
     * ignored.
     */
    private boolean finished;
    private boolean flag;
    /**
     * Total section length in bytes, including the 3-byte header.
     */
    private int blockSize;
    /**
     * Bytes of the current section copied into buffer so far; below 3 means the header is still
     * incomplete.
     */
    private int state;

    private final ParsableByteArray buffer;

    public BlockDecoder(SectionPayloadReader delegate) {
        this.delegate = delegate;
        this.buffer = new ParsableByteArray(32);
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TsPayloadReader.TrackIdGenerator trackIds) {
        this.delegate.init(timestampAdjuster, output, trackIds);
        this.finished = true;
    }

    @Override
    public void seek() {
        this.finished = true;
    }

    @Override
    public void consume(ParsableByteArray data, int flags) {
        boolean payloadStart;
        if ((flags & 1) != 0) {
            payloadStart = true;
        } else {
            payloadStart = false;
        }
        // At a unit start the first byte is a pointer to where the next section begins; e.g. a
        // pointer of 5 read at position 0 leaves position 1 and gives 6.
        int payloadStartPosition = payloadStart ? data.readUnsignedByte() + data.getPosition() : -1;
        if (this.finished) {
            if (!payloadStart) {
                return;
            }
            this.finished = false;
            // Jumping to the pointer skips the tail of a section whose start was never seen.
            data.setPosition(payloadStartPosition);
            this.state = 0;
        }
        while (data.bytesLeft() > 0) {
            if (this.state < 3) {
                if (this.state == 0) {
                    int tableId = data.readUnsignedByte();
                    // Peek only: stepping back keeps the table id byte in the header copy below.
                    data.setPosition(data.getPosition() - 1);
                    // Table id 255 marks stuffing, so the rest of the packet is padding and
                    // decoding waits for the next unit start.
                    if (tableId == 255) {
                        this.finished = true;
                        return;
                    }
                }
                int min = Math.min(data.bytesLeft(), 3 - this.state);
                data.readBytes(this.buffer.getData(), this.state, min);
                this.state = min + this.state;
                if (this.state == 3) {
                    this.buffer.setPosition(0);
                    // Limit 3 keeps the header reads inside the bytes just gathered.
                    this.buffer.reset(3);
                    this.buffer.skipBytes(1);
                    int headerByte1 = this.buffer.readUnsignedByte();
                    int headerByte2 = this.buffer.readUnsignedByte();
                    this.flag = (headerByte1 & 128) != 0;
                    // The low 12 bits are the length after the header, so add 3; e.g. bytes 0xB0,
                    // 0x0D set the flag and give 13 + 3 = 16.
                    this.blockSize = (((headerByte1 & 15) << 8) | headerByte2) + 3;
                    if (this.buffer.capacity() < this.blockSize) {
                        // Grows to at least blockSize, doubling when that is larger, capped at
                        // 4098, the most a 12-bit length plus 3 can need.
                        this.buffer.ensureCapacity(Math.min(4098, Math.max(this.blockSize, this.buffer.capacity() * 2)));
                    }
                }
            } else {
                int min2 = Math.min(data.bytesLeft(), this.blockSize - this.state);
                data.readBytes(this.buffer.getData(), this.state, min2);
                this.state = min2 + this.state;
                if (this.state == this.blockSize) {
                    if (this.flag) {
                        // With the flag set the section ends in a CRC32; a CRC over the whole
                        // section, CRC bytes included, is 0 only when they match.
                        if (Util.crc32(this.buffer.getData(), 0, this.blockSize, -1) != 0) {
                            this.finished = true;
                            return;
                        }
                        // The limit leaves out the 4 CRC bytes, so the delegate reads header and
                        // body only; e.g. 16 bytes become 12.
                        this.buffer.reset(this.blockSize - 4);
                    } else {
                        this.buffer.reset(this.blockSize);
                    }
                    this.buffer.setPosition(0);
                    this.delegate.consume(this.buffer);
                    // Resets for the next section, which may start later in the same packet.
                    this.state = 0;
                }
            }
        }
    }
}
