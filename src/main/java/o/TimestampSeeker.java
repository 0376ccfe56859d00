/*
 * Binary-searches a transport stream for the byte position of a time. The constructor bounds the
 * search to 0 through durationUs+1 microseconds and 0 through inputLength bytes, with 188 bytes
 * per packet and 940 bytes, five packets, as the smallest range. ReaderCallback peeks a chunk at
 * each probe position and reports whether its PCR timestamps, mapped through the given
 * TimestampAdjuster, fall before, near or past the target.
 */
package o;

import androidx.media3.common.C;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ts.TsUtil;

import java.io.IOException;

final class TimestampSeeker
extends BinarySearchSeeker {
    public TimestampSeeker(TimestampAdjuster seekTable, long durationUs, long inputLength, int pcrPid, int bufferSize) {
        super(new BinarySearchSeeker.DefaultSeekTimestampConverter(), new ReaderCallback(pcrPid, seekTable, bufferSize), durationUs, 0L, durationUs + 1L, 0L, inputLength, 188L, 940);
    }

    static final class ReaderCallback
    implements BinarySearchSeeker.TimestampSeeker {
        private final int bufferSize;
        private final TimestampAdjuster index;
        private final ParsableByteArray buffer;
        /**
         * Upper bound on the bytes peeked per probe.
         */
        private final int chunkSize;

        public ReaderCallback(int pcrPid, TimestampAdjuster index, int chunkSize) {
            // The field bufferSize holds the pcrPid argument. It is the pid passed to
            // TsUtil.readPcrFromPacket in lookupEntry.
            this.bufferSize = pcrPid;
            this.index = index;
            this.chunkSize = chunkSize;
            this.buffer = new ParsableByteArray();
        }

        @Override
        public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestampUs) throws IOException {
            long inputPosition = input.getPosition();
            // Never reads past the end: at position 9500 of a 10000-byte input with chunkSize
            // 1000, 500 bytes are peeked.
            int bytesToRead = (int)Math.min(this.chunkSize, input.getLength() - inputPosition);
            this.buffer.reset(bytesToRead);
            input.peekFully(this.buffer.getData(), 0, bytesToRead);
            return this.lookupEntry(this.buffer, targetTimestampUs, inputPosition);
        }

        @Override
        public void onSeekFinished() {
            // Replaces the probe buffer once the search ends.
            this.buffer.reset(AppCompatImageView.Instrument);
        }

        /**
         * Scans whole packets and maps each timestamp through index.adjustTsTimestamp. If the first timestamp
         * is past the target, returns it with inputPosition. If a later one is past, returns the
         * previous packet's position. If none is past, returns the last timestamp seen with the
         * end of the last whole packet, or NO_TIMESTAMP_IN_RANGE_RESULT if there was none.
         */
        private BinarySearchSeeker.TimestampSearchResult lookupEntry(ParsableByteArray buffer, long targetTimestampUs, long inputPosition) {
            int endOffset = buffer.limit();
            // Offsets are relative to the peeked chunk; inputPosition is added when a result is
            // built.
            long lastUsedPosition = -1L;
            long lastPacketEnd = -1L;
            long entryTimestampUs = C.TIME_UNSET;
            while (buffer.bytesLeft() >= 188) {
                int startOffset = buffer.getPosition();
                // If no sync byte is left, the returned offset plus 188 passes endOffset and the
                // loop ends.
                int tsPacketOffset = TsUtil.findSyncBytePosition(buffer.getData(), startOffset, endOffset);
                int nextTsPacketOffset = tsPacketOffset + 188;
                if (nextTsPacketOffset > endOffset) break;
                long packetTimestampUs = TsUtil.readPcrFromPacket(buffer, tsPacketOffset, this.bufferSize);
                if (packetTimestampUs != C.TIME_UNSET) {
                    long timestampUs = this.index.adjustTsTimestamp(packetTimestampUs);
                    if (timestampUs > targetTimestampUs) {
                        if (entryTimestampUs == C.TIME_UNSET) {
                            return BinarySearchSeeker.TimestampSearchResult.overestimatedResult(timestampUs, inputPosition);
                        }
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + lastUsedPosition);
                    }
                    // within 100 ms of the target
                    if (100000L + timestampUs > targetTimestampUs) {
                        return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(inputPosition + (long)tsPacketOffset);
                    }
                    lastUsedPosition = tsPacketOffset;
                    entryTimestampUs = timestampUs;
                }
                // Advances one whole packet from the sync byte, skipping any bytes before it.
                buffer.setPosition(nextTsPacketOffset);
                lastPacketEnd = nextTsPacketOffset;
            }
            // Every timestamp fell short, so the seeker is told to look after the last whole
            // packet scanned.
            if (entryTimestampUs != C.TIME_UNSET) {
                return BinarySearchSeeker.TimestampSearchResult.underestimatedResult(entryTimestampUs, inputPosition + lastPacketEnd);
            }
            return BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }
    }
}
