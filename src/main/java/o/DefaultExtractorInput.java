/*
 * Wraps a DataReader as an extractor input that tracks a read position and supports looking ahead.
 * Peek calls pull bytes from the source into a growable buffer that starts at the current
 * position. Later reads and skips drain those buffered bytes before touching the source, so
 * nothing peeked is lost. position counts the bytes consumed, and peekOffset marks how far peeking
 * has reached inside the buffer. Any read or skip that consumes the buffer resets peekOffset to
 * zero.
 */
package o;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

import androidx.media3.common.DataReader;
import androidx.media3.common.MediaLibraryInfo;

public final class DefaultExtractorInput implements LegacyExtractorInput {
    private final DataReader dataSource;
    private long position;
    /**
     * Fixed at construction and returned unchanged by getLength.
     */
    private final long length;
    /**
     * Throwaway destination for bytes that are skipped without being buffered; its contents are
     * never read back.
     */
    private final byte[] scratchBuffer;
    /**
     * Holds bytes already fetched ahead of position, starting at index 0; only the first
     * bufferLength entries are valid.
     */
    private byte[] buffer;
    private int bufferLength;
    /**
     * Index in buffer where the next peek continues; it stays within 0..bufferLength.
     */
    private int peekOffset;

    public DefaultExtractorInput(DataReader dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.length = length;
        // Starts at 64 KiB. ensureBufferCapacity grows it, and discardBuffered can shrink it
        // again.
        this.buffer = new byte[65536];
        this.scratchBuffer = new byte[4096];
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        // Buffered bytes are served first, and the source is read only when none are buffered.
        // With 10 bytes buffered and 100 requested, the call returns 10.
        int bytesRead = this.readFromBuffer(target, offset, length);
        if (bytesRead == 0) {
            bytesRead = this.readFromSource(target, offset, length, 0, true);
        }
        this.advancePosition(bytesRead);
        return bytesRead;
    }

    @Override
    public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        int totalRead;
        // totalRead is passed back as minLength, so each source call appends after the bytes
        // already copied and returns the running total. Example: length 100 with 30 bytes buffered
        // means the next call writes at offset+30 and asks for 70 bytes. After any byte has
        // arrived, end of input throws EOFException, so -1 can only come from an empty first
        // attempt.
        for(totalRead = this.readFromBuffer(target, offset, length); totalRead < length && totalRead != -1; totalRead = this.readFromSource(target, offset, length, totalRead, allowEndOfInput)) {
        }
        this.advancePosition(totalRead);
        return totalRead != -1;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException {
        this.readFully(target, offset, length, false);
    }

    @Override
    public int skip(int length) throws IOException {
        // Buffered bytes are consumed first. Without them, a single source read skips at most 4096
        // bytes, the scratch size.
        int skipped = this.consumeBufferedBytes(length);
        if (skipped == 0) {
            skipped = this.readFromSource(this.scratchBuffer, 0, Math.min(length, this.scratchBuffer.length), 0, true);
        }
        this.advancePosition(skipped);
        return skipped;
    }

    public boolean skipFully(int length, boolean allowEndOfInput) throws IOException {
        int skipped;
        int skipLimit;
        // The negative offset makes each read land at the start of the scratch buffer.
        for(skipped = this.consumeBufferedBytes(length); skipped < length && skipped != -1; skipped = this.readFromSource(this.scratchBuffer, -skipped, skipLimit, skipped, allowEndOfInput)) {
            // Each pass reads at most one scratch buffer more. Example: for length 10000 the
            // limits are 4096, 8192 and then 10000.
            skipLimit = Math.min(length, skipped + this.scratchBuffer.length);
        }
        this.advancePosition(skipped);
        return skipped != -1;
    }

    @Override
    public void skipFully(int length) throws IOException {
        this.skipFully(length, false);
    }

    @Override
    public int peek(byte[] target, int offset, int length) throws IOException {
        // Grows the buffer so it can hold peekOffset+length bytes before anything is written into
        // it.
        this.ensureBufferCapacity(length);
        int available = this.bufferLength - this.peekOffset;
        int peeked;
        // With nothing peeked ahead, one source read lands at peekOffset, which then equals
        // bufferLength. Otherwise only bytes already buffered are returned, with no source read.
        if (available == 0) {
            peeked = this.readFromSource(this.buffer, this.peekOffset, length, 0, true);
            if (peeked == -1) {
                return -1;
            }

            this.bufferLength += peeked;
        } else {
            peeked = Math.min(length, available);
        }

        System.arraycopy(this.buffer, this.peekOffset, target, offset, peeked);
        this.peekOffset += peeked;
        return peeked;
    }

    @Override
    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        if (!this.advancePeek(length, allowEndOfInput)) {
            return false;
        } else {
            // After advancePeek succeeds, the requested bytes sit just before the new peekOffset.
            System.arraycopy(this.buffer, this.peekOffset - length, target, offset, length);
            return true;
        }
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException {
        this.peekFully(target, offset, length, false);
    }

    @Override
    public boolean advancePeek(int length, boolean allowEndOfInput) throws IOException {
        this.ensureBufferCapacity(length);
        int available = this.bufferLength - this.peekOffset;

        // available counts the buffered bytes from peekOffset onward and acts as minLength, so
        // reads append at peekOffset+available. Example: peekOffset 10, bufferLength 14 and length
        // 8 give available 4, and the read starts at index 14.
        while (available < length) {
            available = this.readFromSource(this.buffer, this.peekOffset, length, available, allowEndOfInput);
            if (available == -1) {
                return false;
            }

            this.bufferLength = this.peekOffset + available;
        }

        this.peekOffset += length;
        return true;
    }

    @Override
    public void advancePeekFully(int length) throws IOException {
        // Passing false makes end of input throw EOFException, so the ignored boolean would only
        // ever be true.
        this.advancePeek(length, false);
    }

    @Override
    public void resetPeekPosition() {
        // Buffered bytes are kept, so the next peek replays them from the current read position.
        this.peekOffset = 0;
    }

    @Override
    public long getPeekPosition() {
        return this.position + (long)this.peekOffset;
    }

    @Override
    public long getPosition() {
        return this.position;
    }

    @Override
    public long getLength() {
        return this.length;
    }

    private void ensureBufferCapacity(int additionalLength) {
        int requiredLength = this.peekOffset + additionalLength;
        if (requiredLength > this.buffer.length) {
            // The new size comes from AppCompatImageView.Instrument, given double the current size
            // and the bounds required+64 KiB and required+512 KiB. Arrays.copyOf keeps the
            // existing bytes.
            int newLength = AppCompatImageView.Instrument(this.buffer.length * 2, requiredLength + 65536, requiredLength + 524288);
            this.buffer = Arrays.copyOf(this.buffer, newLength);
        }
    }

    private int consumeBufferedBytes(int length) {
        int consumed = Math.min(this.bufferLength, length);
        this.discardBuffered(consumed);
        return consumed;
    }

    private int readFromBuffer(byte[] target, int offset, int length) {
        if (this.bufferLength == 0) {
            return 0;
        } else {
            length = Math.min(this.bufferLength, length);
            System.arraycopy(this.buffer, 0, target, offset, length);
            this.discardBuffered(length);
            return length;
        }
    }

    private void discardBuffered(int length) {
        this.bufferLength -= length;
        // Discarding bytes from the front shifts every index, so the old peek offset would point
        // at the wrong bytes.
        this.peekOffset = 0;
        byte[] newBuffer = this.buffer;
        // The buffer shrinks only when the remaining bytes are more than 512 KiB below capacity.
        // Example: a 1 MiB buffer with 1000 bytes left becomes 66536 bytes. Otherwise the bytes
        // are shifted down in place, which System.arraycopy handles even though source and
        // destination overlap.
        if (this.bufferLength < this.buffer.length - 524288) {
            newBuffer = new byte[65536 + this.bufferLength];
        }

        System.arraycopy(this.buffer, length, newBuffer, 0, this.bufferLength);
        this.buffer = newBuffer;
    }

    private int readFromSource(byte[] target, int offset, int length, int minLength, boolean allowEndOfInput) throws IOException {
        // Thread.interrupted also clears the interrupt flag, so the interrupt is reported only
        // through the exception.
        if (Thread.interrupted()) {
            throw new InterruptedIOException();
        } else {
            int bytesRead = this.dataSource.read(target, offset + minLength, length - minLength);
            if (bytesRead == -1) {
                // -1 is returned only when nothing was read yet in this operation and the caller
                // allows end of input; otherwise a partial result ends in EOFException.
                if (minLength != 0 || !allowEndOfInput) {
                    throw new EOFException();
                }

                return -1;
            } else {
                return minLength + bytesRead;
            }
        }
    }

    private void advancePosition(int bytesRead) {
        // -1 means end of input with nothing consumed, so position stays put.
        if (bytesRead != -1) {
            this.position += (long)bytesRead;
        }

    }

    static {
        // Runs once when the class loads and registers the module name with MediaLibraryInfo.
        MediaLibraryInfo.registerModule("goog.exo.extractor");
    }
}
