package o;

import java.io.IOException;

/**
 * Works out a duration from two chunks of at most maxChunkSize bytes, the last one first and then
 * the first one. The result is the difference of their pcrPid timestamps after each is passed
 * through seekTable.values.
 */
final class SeekHelper {
    private final int maxChunkSize;
    private final setSupportImageTintList seekTable;
    private final setImageDrawable buffer;
    private boolean finished;
    private long firstPosition;
    private boolean haveFirstPosition;
    private long nextTimestamp;
    private boolean haveLastPosition;
    private long durationUs;

    SeekHelper(int maxChunkSize) {
        this.maxChunkSize = maxChunkSize;
        this.seekTable = new setSupportImageTintList(0L);
        // -9223372036854775807L (Long.MIN_VALUE + 1) marks "unset" here and in every scan result
        // below.
        this.firstPosition = -9223372036854775807L;
        this.nextTimestamp = -9223372036854775807L;
        this.durationUs = -9223372036854775807L;
        this.buffer = new setImageDrawable();
    }

    public boolean isFinished() {
        return this.finished;
    }

    /**
     * Returns 1 when seekPosition.Instrument has been set and the caller must move the input and
     * call again. Returns 0 when the step consumed input. A pcrPid <= 0 or a missing timestamp
     * ends reading with durationUs still unset.
     */
    public int read(getChildBoundsWithinSearchView input, updateSubmitButton seekPosition, int pcrPid) throws IOException {
        if (pcrPid <= 0) {
            return this.finishReading(input);
        }
        if (!this.haveLastPosition) {
            return this.readLastChunk(input, seekPosition, pcrPid);
        }
        if (this.nextTimestamp == -9223372036854775807L) {
            return this.finishReading(input);
        }
        if (!this.haveFirstPosition) {
            return this.readFirstChunk(input, seekPosition, pcrPid);
        }
        if (this.firstPosition == -9223372036854775807L) {
            return this.finishReading(input);
        }
        long elapsedBytes = this.seekTable.values(this.firstPosition);
        // A negative difference resets durationUs to unset instead of reporting it.
        this.durationUs = this.seekTable.values(this.nextTimestamp) - elapsedBytes;
        if (this.durationUs < 0) {
            getSupportImageTintList.values();
            this.durationUs = -9223372036854775807L;
        }
        return this.finishReading(input);
    }

    public long getDurationUs() {
        return this.durationUs;
    }

    public setSupportImageTintList getSeekTable() {
        return this.seekTable;
    }

    /**
     * Every exit from read ends here, so finished always becomes true and 0 is returned.
     */
    private int finishReading(getChildBoundsWithinSearchView input) {
        this.buffer.valueOf(AppCompatImageView.Instrument);
        this.finished = true;
        input.InstrumentAction();
        return 0;
    }

    private int readFirstChunk(getChildBoundsWithinSearchView input, updateSubmitButton seekPosition, int pcrPid) throws IOException {
        int bytesToRead = (int)Math.min(this.maxChunkSize, input.$values());
        long position = 0;
        // The first chunk is always read from offset 0, so the first request asks for a seek to 0.
        if (input.Instrument() != position) {
            seekPosition.Instrument = position;
            return 1;
        }
        this.buffer.$values(bytesToRead);
        input.InstrumentAction();
        input.$values(this.buffer.InstrumentAction(), 0, bytesToRead);
        this.firstPosition = SeekHelper.findFirstTimestamp(this.buffer, pcrPid);
        this.haveFirstPosition = true;
        return 0;
    }

    private int readLastChunk(getChildBoundsWithinSearchView input, updateSubmitButton seekPosition, int pcrPid) throws IOException {
        long inputLength = input.$values();
        int bytesToRead = (int)Math.min(this.maxChunkSize, inputLength);
        // For example, inputLength 10000 and maxChunkSize 940 start the chunk at 9060. An input
        // shorter than the chunk is read whole from 0.
        long lastChunkPosition = inputLength - bytesToRead;
        if (input.Instrument() != lastChunkPosition) {
            seekPosition.Instrument = lastChunkPosition;
            return 1;
        }
        this.buffer.$values(bytesToRead);
        input.InstrumentAction();
        input.$values(this.buffer.InstrumentAction(), 0, bytesToRead);
        this.nextTimestamp = SeekHelper.findLastTimestamp(this.buffer, pcrPid);
        this.haveLastPosition = true;
        return 0;
    }

    private static long findFirstTimestamp(setImageDrawable buffer, int pcrPid) {
        int startOffset = buffer.valueOf();
        int endOffset = buffer.Instrument();
        // The earliest sync byte that yields a timestamp wins.
        for (int i = startOffset; i < endOffset; ++i) {
            // 71 (0x47) is the packet sync byte
            if (buffer.InstrumentAction()[i] != 71) continue;
            long timeUs = updateSpinnerState.InstrumentAction(buffer, i, pcrPid);
            if (timeUs == -9223372036854775807L) continue;
            return timeUs;
        }
        return -9223372036854775807L;
    }

    private static long findLastTimestamp(setImageDrawable buffer, int pcrPid) {
        int startOffset = buffer.valueOf();
        int endOffset = buffer.Instrument();
        // scan backwards over 188-byte packets
        for (int i = endOffset - 188; i >= startOffset; --i) {
            if (!updateSpinnerState.valueOf(buffer.InstrumentAction(), startOffset, endOffset, i)) continue;
            long timeUs = updateSpinnerState.InstrumentAction(buffer, i, pcrPid);
            if (timeUs == -9223372036854775807L) continue;
            return timeUs;
        }
        return -9223372036854775807L;
    }
}
