/*
 * Seeks in FLAC data by binary search. The base seeker turns a target time into a sample number
 * through the stream metadata. Searcher reads the bytes at a candidate position and reports
 * whether the frame found there starts before or after that sample. Sample numbers 0 to
 * totalSamples serve as the time range, and the last two constructor arguments bound the bytes
 * searched.
 */
package o;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacStreamMetadata;

import java.io.IOException;

final class FlacBinarySearchSeeker extends BinarySearchSeeker {

    static final class Searcher implements BinarySearchSeeker.TimestampSeeker {

        private final FlacStreamMetadata owner;
        private final int trackId;
        private final FlacFrameReader.SampleNumberHolder state;

        private Searcher(FlacStreamMetadata owner, int trackId) {
            this.owner = owner;
            this.trackId = trackId;
            this.state = new FlacFrameReader.SampleNumberHolder();
        }

        Searcher(FlacStreamMetadata owner, int trackId, byte unused) {
            this(owner, trackId);
        }

        @Override // BinarySearchSeeker.TimestampSeeker
        public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long target) throws IOException {
            long inputOffsetAtChunkStart = input.getPosition();
            // Sample number of the first frame found at or after the peek position; firstPosition
            // then records where that frame was found.
            long firstEnd = findEnd(input);
            long firstPosition = input.getPeekPosition();
            // Skipping at least 6 bytes, or the minimum frame size, moves past the first header so
            // the second search finds a later frame.
            input.advancePeekPosition(Math.max(6, this.owner.minFrameSize));
            long secondEnd = findEnd(input);
            long secondPosition = input.getPeekPosition();
            // The first frame holds the target when the target falls between the two frames' first
            // samples. For example, frames starting at samples 4096 and 8192 with target 5000
            // return firstPosition.
            if (firstEnd <= target && secondEnd > target) {
                return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(firstPosition);
            }
            // Both frames start at or before the target, so the search continues beyond the second
            // frame.
            if (secondEnd <= target) {
                return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(secondEnd, secondPosition);
            }
            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(firstEnd, inputOffsetAtChunkStart);
        }

        @Override // BinarySearchSeeker.TimestampSeeker
        public void onSeekFinished() {
        }

        // Advances byte by byte until a match is found or the last six bytes are reached.
        private long findEnd(ExtractorInput input) throws IOException {
            while (input.getPeekPosition() < input.getLength() - 6 && !FlacFrameReader.checkFrameHeaderFromPeek(input, this.owner, this.trackId, this.state)) {
                input.advancePeekPosition(1);
            }
            if (input.getPeekPosition() >= input.getLength() - 6) {
                input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
                // Near the end of the data the peek moves to the input's length and totalSamples
                // is reported as this point's sample number.
                return this.owner.totalSamples;
            }
            return this.state.sampleNumber;
        }
    }

    public FlacBinarySearchSeeker(final FlacStreamMetadata flacExtractor, final int trackId, long durationUs, long dataEndPosition) {
        super(value -> flacExtractor.getSampleNumber(value), new Searcher(flacExtractor, trackId, (byte) 0), flacExtractor.getDurationUs(), 0L, flacExtractor.totalSamples, durationUs, dataEndPosition, flacExtractor.getApproxBytesPerFrame(), Math.max(6, flacExtractor.minFrameSize));
    }
}
