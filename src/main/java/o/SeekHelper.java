/*
 * Each read call does one step, returning 1 when the input must first move to seekPosition, and a
 * caller loops until isFinished. Afterwards getDurationUs gives the result or C.TIME_UNSET, and
 * getSeekTable gives the adjuster whose offset the final step fixed.
 */
package o;

import androidx.media3.common.C;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.ts.TsUtil;

import java.io.IOException;

/**
 * Works out a duration from two chunks of at most maxChunkSize bytes, the last one first and then
 * the first one. The result is the difference of their pcrPid timestamps after each is passed
 * through seekTable.adjustTsTimestamp.
 */
final class SeekHelper {
    private final int maxChunkSize;
    private final TimestampAdjuster seekTable;
    private final ParsableByteArray buffer;
    private boolean finished;
    /**
     * PCR from the first chunk in 90 kHz ticks, or C.TIME_UNSET when none was found;
     * haveFirstPosition tells a failed search apart from no search yet.
     */
    private long firstPosition;
    private boolean haveFirstPosition;
    /**
     * Same for the last chunk, flagged by haveLastPosition.
     */
    private long nextTimestamp;
    private boolean haveLastPosition;
    private long durationUs;

    SeekHelper(int maxChunkSize) {
        this.maxChunkSize = maxChunkSize;
        this.seekTable = new TimestampAdjuster(0L);
        this.firstPosition = C.TIME_UNSET;
        this.nextTimestamp = C.TIME_UNSET;
        this.durationUs = C.TIME_UNSET;
        this.buffer = new ParsableByteArray();
    }

    public boolean isFinished() {
        return this.finished;
    }

    /**
     * Returns 1 when seekPosition.position has been set and the caller must move the input and
     * call again. Returns 0 when the step consumed input. A pcrPid <= 0 or a missing timestamp
     * ends reading with durationUs still unset.
     */
    public int read(ExtractorInput input, PositionHolder seekPosition, int pcrPid) throws IOException {
        // The checks read the flags in order, so one call runs exactly one stage; a missing last
        // timestamp ends reading before the first chunk is read.
        if (pcrPid <= 0) {
            return this.finishReading(input);
        }
        if (!this.haveLastPosition) {
            return this.readLastChunk(input, seekPosition, pcrPid);
        }
        if (this.nextTimestamp == C.TIME_UNSET) {
            return this.finishReading(input);
        }
        if (!this.haveFirstPosition) {
            return this.readFirstChunk(input, seekPosition, pcrPid);
        }
        if (this.firstPosition == C.TIME_UNSET) {
            return this.finishReading(input);
        }
        // Order matters: the adjuster was built with 0 as first sample time, so this first call
        // fixes its offset and maps firstPosition to 0, and the next result is the duration
        // itself. Example: a first PCR of 900000 and a last of 1350000 ticks give 0 and 5000000
        // µs.
        long elapsedBytes = this.seekTable.adjustTsTimestamp(this.firstPosition);
        this.durationUs = this.seekTable.adjustTsTimestamp(this.nextTimestamp) - elapsedBytes;
        if (this.durationUs < 0) {
            Log.w("SeekHelper", "Invalid duration: " + this.durationUs);
            this.durationUs = C.TIME_UNSET;
        }
        return this.finishReading(input);
    }

    public long getDurationUs() {
        return this.durationUs;
    }

    public TimestampAdjuster getSeekTable() {
        return this.seekTable;
    }

    /**
     * Discards the bytes peeked by this helper; returning 0 tells the caller to carry on.
     */
    private int finishReading(ExtractorInput input) {
        this.buffer.reset(AppCompatImageView.Instrument);
        this.finished = true;
        input.resetPeekPosition();
        return 0;
    }

    private int readFirstChunk(ExtractorInput input, PositionHolder seekPosition, int pcrPid) throws IOException {
        // Example: maxChunkSize 112800 and a 50000-byte input read all 50000 bytes.
        int bytesToRead = (int)Math.min(this.maxChunkSize, input.getLength());
        long position = 0;
        if (input.getPosition() != position) {
            seekPosition.position = position;
            return 1;
        }
        this.buffer.reset(bytesToRead);
        input.resetPeekPosition();
        input.peekFully(this.buffer.getData(), 0, bytesToRead);
        this.firstPosition = SeekHelper.findFirstTimestamp(this.buffer, pcrPid);
        this.haveFirstPosition = true;
        return 0;
    }

    private int readLastChunk(ExtractorInput input, PositionHolder seekPosition, int pcrPid) throws IOException {
        long inputLength = input.getLength();
        int bytesToRead = (int)Math.min(this.maxChunkSize, inputLength);
        // Example: a 1000000-byte input with maxChunkSize 112800 puts the chunk at 887200; if the
        // input is elsewhere, read returns 1 with that position.
        long lastChunkPosition = inputLength - bytesToRead;
        if (input.getPosition() != lastChunkPosition) {
            seekPosition.position = lastChunkPosition;
            return 1;
        }
        this.buffer.reset(bytesToRead);
        input.resetPeekPosition();
        input.peekFully(this.buffer.getData(), 0, bytesToRead);
        this.nextTimestamp = SeekHelper.findLastTimestamp(this.buffer, pcrPid);
        this.haveLastPosition = true;
        return 0;
    }

    private static long findFirstTimestamp(ParsableByteArray buffer, int pcrPid) {
        int startOffset = buffer.getPosition();
        int endOffset = buffer.limit();
        // Checks every byte offset, not packet steps, and returns the first PCR found for pcrPid.
        for (int i = startOffset; i < endOffset; ++i) {
            // 71 (0x47) is the packet sync byte
            if (buffer.getData()[i] != 71) continue;
            long timeUs = TsUtil.readPcrFromPacket(buffer, i, pcrPid);
            if (timeUs == C.TIME_UNSET) continue;
            return timeUs;
        }
        return C.TIME_UNSET;
    }

    private static long findLastTimestamp(ParsableByteArray buffer, int pcrPid) {
        int startOffset = buffer.getPosition();
        int endOffset = buffer.limit();
        // scan backwards over 188-byte packets
        for (int i = endOffset - 188; i >= startOffset; --i) {
            if (!TsUtil.isStartOfTsPacket(buffer.getData(), startOffset, endOffset, i)) continue;
            long timeUs = TsUtil.readPcrFromPacket(buffer, i, pcrPid);
            if (timeUs == C.TIME_UNSET) continue;
            return timeUs;
        }
        return C.TIME_UNSET;
    }
}
