/*
 * Reads Ogg page headers from an ExtractorInput through peeks into one reused scratch buffer.
 * skipToNextPage moves the read position byte by byte until the capture pattern sits at it.
 * readPageHeader then peeks the fixed header and the lacing bytes without consuming them. It fills
 * the public fields for the caller, and the per-segment lengths add up to bodySize.
 */
package o;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorUtil;

import androidx.media3.common.ParserException;

import java.io.IOException;

final class OggPageHeader {
    public long granulePosition;
    public int headerSize;
    public int pageSegmentCount;
    public int revision;
    public int bodySize = 0;
    /**
     * Sized 255 because the segment count is an unsigned byte, so a page never lists more
     * segments.
     */
    public final int[] pageSegmentLengths = new int[255];
    private final ParsableByteArray scratch = new ParsableByteArray(255);

    OggPageHeader() {
    }

    public void reset() {
        this.revision = 0;
        this.granulePosition = 0L;
        this.pageSegmentCount = 0;
        this.headerSize = 0;
        this.bodySize = 0;
    }

    public boolean skipToNextPage(ExtractorInput input) throws IOException {
        return skipToNextPage(input, -1L);
    }

    public boolean skipToNextPage(ExtractorInput input, long j) throws IOException {
        // Requires no pending peek, because each scan step peeks from the read position.
        Assertions.checkArgument(input.getPosition() == input.getPeekPosition());
        this.scratch.reset(4);
        while (true) {
            // With a limit, stops once fewer than four bytes remain before it. For example, with
            // j=100 and position 96, 96+4>=100 ends the scan.
            if (j != -1 && input.getPosition() + 4 >= j) {
                break;
            }
            if (!ExtractorUtil.peekFullyQuietly(input, this.scratch.getData(), 0, 4, true)) {
                break;
            }
            this.scratch.setPosition(0);
            // "OggS" capture pattern
            if (this.scratch.readUnsignedInt() == 1332176723) {
                // The read position is not advanced past the pattern, so the header read that
                // follows starts on it.
                input.resetPeekPosition();
                return true;
            }
            // No match here, so consume one byte and test the next offset.
            input.skipFully(1);
        }
        // Once the pattern is not found, drain input up to the limit or end of stream, returning
        // false either way.
        do {
            if (j != -1 && input.getPosition() >= j) {
                return false;
            }
        } while (input.skip(1) != -1);
        return false;
    }

    public boolean readPageHeader(ExtractorInput input, boolean z) throws IOException {
        reset();
        this.scratch.reset(27);
        // z is passed as allowEndOfInput, so a short read returns false instead of throwing.
        if (ExtractorUtil.peekFullyQuietly(input, this.scratch.getData(), 0, 27, z) && this.scratch.readUnsignedInt() == 1332176723) {
            // The byte after the pattern must be zero. In quiet mode a non-zero value returns
            // false; otherwise it throws.
            if (this.scratch.readUnsignedByte() != 0) {
                if (z) {
                    return false;
                }
                throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
            }
            this.revision = this.scratch.readUnsignedByte();
            this.granulePosition = this.scratch.readLittleEndianLong();
            // Skips three little-endian 32-bit fields that are not used here.
            this.scratch.readLittleEndianUnsignedInt();
            this.scratch.readLittleEndianUnsignedInt();
            this.scratch.readLittleEndianUnsignedInt();
            int segmentCount = this.scratch.readUnsignedByte();
            this.pageSegmentCount = segmentCount;
            // The 27 fixed bytes plus one lacing byte per segment. For example, 3 segments give
            // 30.
            this.headerSize = segmentCount + 27;
            this.scratch.reset(segmentCount);
            if (!ExtractorUtil.peekFullyQuietly(input, this.scratch.getData(), 0, this.pageSegmentCount, z)) {
                return false;
            }
            for (int i = 0; i < this.pageSegmentCount; i++) {
                int[] iArr = this.pageSegmentLengths;
                int segmentLength = this.scratch.readUnsignedByte();
                iArr[i] = segmentLength;
                // Lacing values 255, 255 and 10 give a bodySize of 520.
                this.bodySize += segmentLength;
            }
            return true;
        }
        return false;
    }
}
