/*
 * Reads a whole subtitle file into memory and decodes it in a single pass with a SubtitleDecoder.
 * Each event time becomes one sample, written in encoded cue form on a single track. state moves 0
 * (created), 1 (initialized), 2 (reading), 4 (done), with 3 marking a seek after decoding and 5
 * marking release. init must run before read or seek. The decoded lists are kept, so a later seek
 * replays stored cues without decoding again.
 */
package o;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.IndexSeekMap;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.SubtitleDecoderException;
import androidx.media3.extractor.text.SubtitleInputBuffer;
import androidx.media3.extractor.text.SubtitleOutputBuffer;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.Buffer;
import java.util.ArrayList;
import java.util.List;

public class SubtitleExtractor implements Extractor {
    private final SubtitleDecoder decoder;
    private androidx.media3.extractor.ExtractorOutput extractorOutput;
    private final Format format;
    private TrackOutput trackOutput;
    private final ParsableByteArray inputBuffer;
    /**
     * Time of the last seek; TIME_UNSET means cues are written from the first one.
     */
    private long lastTimeUs;
    /**
     * Number of bytes of input filled into inputBuffer so far.
     */
    private int sampleBytes;
    /**
     * Parallel to subtitles: index i holds the event time of subtitles[i].
     */
    private final List<Long> sampleTimesUs;
    private final List<ParsableByteArray> subtitles;
    private int state;

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Accepts any input without inspecting it.
        return true;
    }

    public SubtitleExtractor(SubtitleDecoder decoder, Format sourceFormat) {
        this.decoder = decoder;
        this.inputBuffer = new ParsableByteArray();
        // The output format switches the sample MIME type to the cue format and keeps the source
        // MIME type in codecs.
        this.format = sourceFormat.buildUpon().setSampleMimeType("text/x-exoplayer-cues").setCodecs(sourceFormat.sampleMimeType).build();
        this.sampleTimesUs = new ArrayList();
        this.subtitles = new ArrayList();
        this.state = 0;
        this.lastTimeUs = C.TIME_UNSET;
    }

    @Override
    public void init(androidx.media3.extractor.ExtractorOutput output) {
        Assertions.checkState(this.state == 0);
        this.extractorOutput = output;
        // Track id 0 with type 3, which is C.TRACK_TYPE_TEXT in media3.
        this.trackOutput = output.track(0, 3);
        this.extractorOutput.endTracks();
        // A single seek point maps time 0 to position 0 with unknown duration, so every seek
        // restarts at the start of the input.
        this.extractorOutput.seekMap(new IndexSeekMap(new long[]{0}, new long[]{0}, C.TIME_UNSET));
        this.trackOutput.format(this.format);
        this.state = 1;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        int i = this.state;
        // read is rejected before init (state 0) and after release (state 5).
        Assertions.checkState((i == 0 || i == 5) ? false : true);
        if (this.state == 1) {
            // The buffer is sized to the known input length, or 1024 bytes when the length is
            // unknown (-1). checkedCast throws if the length exceeds int range.
            this.inputBuffer.reset(input.getLength() != -1 ? Ints.checkedCast(input.getLength()) : 1024);
            this.sampleBytes = 0;
            this.state = 2;
        }
        // readBytes returns true only once the whole input is buffered. Until then read returns 0
        // and is called again.
        if (this.state == 2 && readBytes(input)) {
            decodeSubtitles();
            writeCues();
            this.state = 4;
        }
        // After a seek on finished output, the input is skipped to its end and the stored cues are
        // rewritten from the seek time.
        if (this.state == 3 && isEndOfStream(input)) {
            writeCues();
            this.state = 4;
        }
        if (this.state == 4) {
            // Returning -1 reports end of input.
            return -1;
        }
        return 0;
    }

    @Override
    public void seek(long position, long timeUs) {
        int i = this.state;
        Assertions.checkState((i == 0 || i == 5) ? false : true);
        this.lastTimeUs = timeUs;
        // A seek during reading discards partial bytes, because state 1 resets the buffer.
        if (this.state == 2) {
            this.state = 1;
        }
        if (this.state == 4) {
            this.state = 3;
        }
    }

    @Override
    public void release() {
        // A repeated release is ignored, so the decoder is released only once.
        if (this.state == 5) {
            return;
        }
        this.decoder.release();
        this.state = 5;
    }

    private static boolean isEndOfStream(ExtractorInput input) throws IOException {
        // Skips up to the known length, or 1024 bytes. The result is true only when skip returns
        // -1, meaning the input is exhausted.
        return input.skip(input.getLength() != -1 ? Ints.checkedCast(input.getLength()) : 1024) == -1;
    }

    private boolean readBytes(ExtractorInput input) throws IOException {
        // A full buffer grows by 1024. For example, capacity 1024 with 1024 bytes read becomes
        // 2048.
        if (this.inputBuffer.capacity() == this.sampleBytes) {
            this.inputBuffer.ensureCapacity(this.sampleBytes + 1024);
        }
        int bytesRead = input.read(this.inputBuffer.getData(), this.sampleBytes, this.inputBuffer.capacity() - this.sampleBytes);
        if (bytesRead != -1) {
            this.sampleBytes += bytesRead;
        }
        long length = input.getLength();
        // Finished when the byte count equals the known length or when the read hits end of input.
        return (length != -1 && ((long) this.sampleBytes) == length) || bytesRead == -1;
    }

    private void decodeSubtitles() throws IOException {
        try {
            SubtitleInputBuffer decoderInput = this.decoder.dequeueInputBuffer();
            // Polls every 5 ms until the decoder offers a buffer; an interrupt ends the wait.
            while (decoderInput == null) {
                Thread.sleep(5L);
                decoderInput = this.decoder.dequeueInputBuffer();
            }
            decoderInput.ensureSpaceForWrite(this.sampleBytes);
            decoderInput.data.put(this.inputBuffer.getData(), 0, this.sampleBytes);
            ((Buffer) decoderInput.data).limit(this.sampleBytes);
            this.decoder.queueInputBuffer(decoderInput);
            SubtitleOutputBuffer decoderOutput = this.decoder.dequeueOutputBuffer();
            while (decoderOutput == null) {
                Thread.sleep(5L);
                decoderOutput = this.decoder.dequeueOutputBuffer();
            }
            // Each event time yields one sample holding the cues active at that time.
            for (int i = 0; i < decoderOutput.getEventTimeCount(); i++) {
                byte[] encodedCues = new CueEncoder().encode(decoderOutput.getCues(decoderOutput.getEventTime(i)), C.TIME_UNSET);
                this.sampleTimesUs.add(Long.valueOf(decoderOutput.getEventTime(i)));
                this.subtitles.add(new ParsableByteArray(encodedCues));
            }
            decoderOutput.release();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before converting the exception into an IOException.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        } catch (SubtitleDecoderException e2) {
            // Decoder failures surface as a malformed-container ParserException.
            throw ParserException.createForMalformedContainer("SubtitleDecoder failed.", e2);
        }
    }

    private void writeCues() {
        Assertions.checkNotNull(this.trackOutput);
        Assertions.checkState(this.sampleTimesUs.size() == this.subtitles.size());
        // Start from the last cue at or before the seek time, if one was set
        int i = this.lastTimeUs == C.TIME_UNSET ? 0 : Util.binarySearchFloor(this.sampleTimesUs, Long.valueOf(this.lastTimeUs), true, true);
        // For example, with times 0, 2000000 and 5000000 and lastTimeUs 3000000, writing starts at
        // index 1. A seek earlier than every cue stays in bounds at index 0.
        while (i < this.subtitles.size()) {
            ParsableByteArray subtitle = this.subtitles.get(i);
            // The same arrays are written again after each seek, so the read position must go back
            // to 0.
            subtitle.setPosition(0);
            int length = subtitle.getData().length;
            this.trackOutput.sampleData(subtitle, length);
            // Flag 1 is C.BUFFER_FLAG_KEY_FRAME, so every cue sample can be decoded on its own.
            this.trackOutput.sampleMetadata(this.sampleTimesUs.get(i).longValue(), 1, length, 0, null);
            i++;
        }
    }
}
