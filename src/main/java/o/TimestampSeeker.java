package o;

import java.io.IOException;

/**
 * Hands the superclass durationUs and durationUs + 1, a byte range of 0 to inputLength, and a step
 * of 188.
 */
final class TimestampSeeker
extends ScrollingTabContainerView$VisibilityAnimListener {
    public TimestampSeeker(setSupportImageTintList seekTable, long durationUs, long inputLength, int pcrPid, int bufferSize) {
        super(new ScrollingTabContainerView$VisibilityAnimListener.Instrument(), new ReaderCallback(pcrPid, seekTable, bufferSize), durationUs, 0L, durationUs + 1L, 0L, inputLength, 188L, 940);
    }

    static final class ReaderCallback
    implements ScrollingTabContainerView$VisibilityAnimListener.toString {
        private final int bufferSize;
        private final setSupportImageTintList index;
        private final setImageDrawable buffer;
        private final int chunkSize;

        public ReaderCallback(int pcrPid, setSupportImageTintList index, int chunkSize) {
            // The field bufferSize holds the pcrPid argument. It is the pid passed to
            // updateSpinnerState.InstrumentAction in lookupEntry.
            this.bufferSize = pcrPid;
            this.index = index;
            this.chunkSize = chunkSize;
            this.buffer = new setImageDrawable();
        }

        @Override
        public ScrollingTabContainerView$VisibilityAnimListener.valueOf Instrument(getChildBoundsWithinSearchView input, long targetTimestampUs) throws IOException {
            long inputPosition = input.Instrument();
            int bytesToRead = (int)Math.min(this.chunkSize, input.$values() - inputPosition);
            this.buffer.$values(bytesToRead);
            input.$values(this.buffer.InstrumentAction(), 0, bytesToRead);
            return this.lookupEntry(this.buffer, targetTimestampUs, inputPosition);
        }

        @Override
        public void $values() {
            this.buffer.valueOf(AppCompatImageView.Instrument);
        }

        /**
         * Scans whole packets and maps each timestamp through index.values. If the first timestamp
         * is past the target, returns it with inputPosition. If a later one is past, returns the
         * previous packet's position. If none is past, returns the last timestamp seen with the
         * end of the last whole packet, or the values constant if there was none.
         */
        private ScrollingTabContainerView$VisibilityAnimListener.valueOf lookupEntry(setImageDrawable buffer, long targetTimestampUs, long inputPosition) {
            int endOffset = buffer.Instrument();
            long lastUsedPosition = -1L;
            long lastPacketEnd = -1L;
            long entryTimestampUs = -9223372036854775807L;
            while (buffer.$values() >= 188) {
                int startOffset = buffer.valueOf();
                int tsPacketOffset = updateSpinnerState.Instrument(buffer.InstrumentAction(), startOffset, endOffset);
                int nextTsPacketOffset = tsPacketOffset + 188;
                // Stops when the next packet would run past the bytes read.
                if (nextTsPacketOffset > endOffset) break;
                long packetTimestampUs = updateSpinnerState.InstrumentAction(buffer, tsPacketOffset, this.bufferSize);
                if (packetTimestampUs != -9223372036854775807L) {
                    long timestampUs = this.index.values(packetTimestampUs);
                    if (timestampUs > targetTimestampUs) {
                        if (entryTimestampUs == -9223372036854775807L) {
                            return ScrollingTabContainerView$VisibilityAnimListener.valueOf.InstrumentAction(timestampUs, inputPosition);
                        }
                        return ScrollingTabContainerView$VisibilityAnimListener.valueOf.$values(inputPosition + lastUsedPosition);
                    }
                    // within 100 ms of the target
                    if (100000L + timestampUs > targetTimestampUs) {
                        return ScrollingTabContainerView$VisibilityAnimListener.valueOf.$values(inputPosition + (long)tsPacketOffset);
                    }
                    lastUsedPosition = tsPacketOffset;
                    entryTimestampUs = timestampUs;
                }
                buffer.toString(nextTsPacketOffset);
                lastPacketEnd = nextTsPacketOffset;
            }
            if (entryTimestampUs != -9223372036854775807L) {
                return ScrollingTabContainerView$VisibilityAnimListener.valueOf.values(entryTimestampUs, inputPosition + lastPacketEnd);
            }
            return ScrollingTabContainerView$VisibilityAnimListener.valueOf.values;
        }
    }
}
