/*
 * Makes a stream's output carry an extra block right after its first two bytes: the 29 bytes of
 * HEADER, then the orientation byte. The wrapped stream then resumes from its own third byte. One
 * position counter tracks how many bytes have been handed out. Positions 2 to 31 are served from
 * memory without touching the wrapped stream, so the output is 30 bytes longer than the input.
 */
package o;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ExifOrientationStream extends FilterInputStream {
    // An APP1 Exif segment (big-endian) whose one entry is the orientation tag; its value's low byte follows at ORIENTATION_INDEX.
    private static final byte[] HEADER = new byte[] {(byte) 0xFF, (byte) 0xE1, 0x00, 0x1C, 0x45, 0x78, 0x69, 0x66, 0x00, 0x00,
            0x4D, 0x4D, 0x00, 0x2A, 0x00, 0x00, 0x00, 0x08, 0x00, 0x01, 0x01, 0x12, 0x00, 0x03, 0x00, 0x00, 0x00, 0x01, 0x00};
    /**
     * The orientation byte's position: 2 leading stream bytes plus 29 header bytes give 31.
     */
    private static final int ORIENTATION_INDEX;
    private int position;
    private final byte orientation;

    static {
        ORIENTATION_INDEX = 31;
    }

    public ExifOrientationStream(InputStream stream, int orientation) {
        super(stream);
        // Only -1 through 8 are accepted; any other value throws IllegalArgumentException.
        if (orientation >= -1 && orientation <= 8) {
            this.orientation = (byte) orientation;
            return;
        }
        throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        int result;
        int pos = this.position;
        // Positions 2 to 30 map to HEADER[position - 2], so position 5 returns HEADER[3] as an
        // unsigned value.
        if (pos >= 2 && pos <= ORIENTATION_INDEX) {
            int index = this.position;
            if (index == ORIENTATION_INDEX) {
                result = this.orientation;
            } else {
                byte[] header = HEADER;
                result = header[index - 2] & 255;
            }
        } else {
            result = super.read();
        }
        if (result != -1) {
            this.position++;
        }
        return result;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] buffer, int offset, int byteCount) throws IOException {
        int numRead;
        int pos = this.position;
        int orientationIndex = ORIENTATION_INDEX;
        if (pos > orientationIndex) {
            numRead = super.read(buffer, offset, byteCount);
        } else if (pos == orientationIndex) {
            buffer[offset] = this.orientation;
            numRead = 1;
        } else if (pos < 2) {
            // The read is capped at 2 - pos bytes, so a bulk read never passes the point where the
            // header is inserted; the caller gets a short read and comes back for the header.
            numRead = super.read(buffer, offset, 2 - pos);
        } else {
            // From position 2 with a 100-byte request, 29 bytes are copied; the copy stops before
            // the orientation byte, which the next call returns alone.
            int numToRead = Math.min(orientationIndex - pos, byteCount);
            System.arraycopy(HEADER, this.position - 2, buffer, offset, numToRead);
            numRead = numToRead;
        }
        if (numRead > 0) {
            this.position += numRead;
        }
        return numRead;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public long skip(long byteCount) throws IOException {
        long skipped = super.skip(byteCount);
        if (skipped > 0) {
            this.position = (int) (this.position + skipped);
        }
        return skipped;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public void mark(int readLimit) {
        // Marking is refused because the position counter has no way to be rewound along with a
        // reset of the wrapped stream.
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public void reset() throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public boolean markSupported() {
        return false;
    }
}
