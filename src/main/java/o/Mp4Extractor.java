/*
 * Extracts one audio track from a FLAC stream for Media3. Each read call runs one step of a state
 * machine: ID3 metadata, a header peek, the stream marker, the metadata blocks, then the
 * frame-start marker and seek map, and after that sample data. Sample bytes pass through a
 * 32768-byte buffer to the track. A frame header found in the buffer ends the current sample and
 * writes its metadata. Seeking uses the stream's seek table when there is one. Otherwise it uses a
 * binary-search seeker when the length and total sample count are known, and failing that the
 * stream is unseekable.
 */
package o;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacMetadataReader;
import androidx.media3.extractor.FlacSeekTableSeekMap;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

public final class Mp4Extractor implements Extractor {
    /**
     * Reused by each frame header check to receive the matched frame's sample number.
     */
    private final FlacFrameReader.SampleNumberHolder seekResult = new FlacFrameReader.SampleNumberHolder();

    private ExtractorOutput output;
    private TrackOutput trackOutput;
    private final ParsableByteArray buffer;
    /**
     * Holds values 0 to 5, the read steps in order. Value 5 stays until end of input or a seek to
     * position 0.
     */
    private int state;
    private FlacStreamMetadata trackInfo;
    private FlacBinarySearchSeeker seeker;
    /**
     * Holds the first sample number of the sample being assembled, which outputSampleMetadata
     * converts to microseconds. The value -1 means it must be read from the next frame.
     */
    private long pendingSeekUs;
    /**
     * Holds the value returned by getFrameStartMarker. It is passed to each frame header check and
     * to the seeker.
     */
    private int maxBufferSize;
    /**
     * At least 6. This many bytes of each sample are skipped before searching, so the sample's own
     * frame header is not matched again.
     */
    private int searchBufferSize;
    /**
     * Bytes written to the track so far for the current sample.
     */
    private int sampleSize;
    private final boolean metadataDisabled;
    private Metadata metadata;
    private final byte[] headerBuffer;

    static {
        ExtractorsFactory factory = Mp4Extractor::createExtractors;
    }

    static Extractor[] createExtractors() {
        return new Extractor[]{new Mp4Extractor()};
    }

    public Mp4Extractor() {
        this(0);
    }

    public Mp4Extractor(int flags) {
        // Bit 0x1 of flags is passed, inverted, to readId3Metadata in readMetadata.
        metadataDisabled = (flags & 1) != 0;
        headerBuffer = new byte[42];
      buffer = new ParsableByteArray(new byte[32768], 0);
      state = 0;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Peeks over any leading ID3 tag. The result is true only when the stream marker follows.
        FlacMetadataReader.peekId3Metadata(input, false);
        return FlacMetadataReader.checkAndPeekStreamMarker(input);
    }

    @Override
    public void init(ExtractorOutput output) {
      this.output = output;
      // Declares one track with id 0 and type 1. endTracks then declares that no more will follow.
      trackOutput = output.track(0, 1);
      output.endTracks();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // Steps 0 to 4 each advance the state and return 0 so that the caller reads again.
        switch (state) {
            case 0:
                readMetadata(input);
                return 0;
            case 1:
                readHeader(input);
                return 0;
            case 2:
                readSeekEntries(input);
                return 0;
            case 3:
                scanSamples(input);
                return 0;
            case 4:
                prepareSeekMap(input);
                return 0;
            case 5:
                return readSampleData(input, seekPosition);
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        // A seek to position 0 restarts parsing at the metadata. Any other seek sets the binary
        // seeker's target, if one exists.
        if (position == 0) {
          state = 0;
        } else if (seeker != null) {
            seeker.setSeekTargetUs(timeUs);
        }
        // For time 0 the next sample starts at sample 0. Otherwise -1 makes the next read take the
        // sample number from the frame at the new position.
        pendingSeekUs = timeUs != 0 ? -1L : 0;
        // Clearing the sample size and buffer keeps bytes from the old position out of the next
        // sample.
        sampleSize = 0;
        buffer.reset(0);
    }

    private void readMetadata(ExtractorInput input) throws IOException {
      this.metadata = FlacMetadataReader.readId3Metadata(input, !metadataDisabled);
      state = 1;
    }

    private void readHeader(ExtractorInput input) throws IOException {
        // Peeks exactly 42 header bytes, then discards any peeked data.
        input.peekFully(headerBuffer, 0, headerBuffer.length);
        input.resetPeekPosition();
      state = 2;
    }

    private void readSeekEntries(ExtractorInput input) throws IOException {
        FlacMetadataReader.readStreamMarker(input);
      state = 3;
    }

    private void scanSamples(ExtractorInput input) throws IOException {
        // The holder starts from the current trackInfo, which is null on the first pass. Blocks
        // are read until readMetadataBlock reports the last one, and trackInfo is updated after
        // each.
        FlacMetadataReader.FlacStreamMetadataHolder scanState = new FlacMetadataReader.FlacStreamMetadataHolder(trackInfo);
        boolean scanned = false;
        while (!scanned) {
          scanned = FlacMetadataReader.readMetadataBlock(input, scanState);
          trackInfo = Util.castNonNull(scanState.flacStreamMetadata);
        }
        // For example, a minFrameSize of 0 gives 6.
        searchBufferSize = Math.max(trackInfo.minFrameSize, 6);
        Util.castNonNull(trackOutput).format(trackInfo.getFormat(headerBuffer, metadata));
      state = 4;
    }

    private void prepareSeekMap(ExtractorInput input) throws IOException {
        maxBufferSize = FlacMetadataReader.getFrameStartMarker(input);
        // The seek map is built from the position after the frame-start marker, which is where the
        // first frame begins.
        Util.castNonNull(output).seekMap(createSeekMap(input.getPosition(), input.getLength()));
      state = 5;
    }

    private int readSampleData(ExtractorInput input, PositionHolder seekPosition) throws IOException {
      // A pending binary-search seek comes first, and its result is returned as is.
      if (seeker != null && seeker.isSeeking()) {
            return seeker.handlePendingSeek(input, seekPosition);
        }

        // After a seek, this read only fetches the first sample number and returns 0.
        if (pendingSeekUs == -1L) {
          pendingSeekUs = FlacFrameReader.getFirstSampleNumber(input, trackInfo);
            return 0;
        }

        // Refills the buffer from its limit up to its 32768-byte capacity. At end of input with
        // nothing left, the last sample's metadata is written and -1 ends extraction.
        int searchPosition = buffer.limit();
        boolean endOfInputReached = false;
        if (searchPosition < 32768) {
            int read = input.read(buffer.getData(), searchPosition, 32768 - searchPosition);
            endOfInputReached = read == -1;
            if (!endOfInputReached) {
              buffer.setLimit(searchPosition + read);
            } else if (buffer.bytesLeft() == 0) {
                outputSampleMetadata();
                return -1;
            }
        }

        int initialPosition = buffer.getPosition();
        int guardSize = sampleSize;
        // For example, with searchBufferSize 16 and sampleSize 4, up to 12 more bytes are skipped
        // before the search.
        if (guardSize < searchBufferSize) {
          buffer.skipBytes(Math.min(searchBufferSize - guardSize, buffer.bytesLeft()));
        }

        long nextPosition = findSampleStart(buffer, endOfInputReached);
        int bytesRead = buffer.getPosition() - initialPosition;
        // Rewinds so that sampleData takes the bytesRead bytes from initialPosition, which leaves
        // the position at the next frame start or the searched end.
        buffer.setPosition(initialPosition);
        trackOutput.sampleData(buffer, bytesRead);
        sampleSize += bytesRead;
        // A found frame closes the current sample. Its metadata is written, the size is reset, and
        // the found sample number starts the next sample.
        if (nextPosition != -1L) {
            outputSampleMetadata();
          sampleSize = 0;
          pendingSeekUs = nextPosition;
        }

        // Moves fewer than 16 remaining bytes to the front so that the next read can refill. For
        // example, 10 bytes at position 32758 move to 0 to 9, and the limit becomes 10.
        if (buffer.bytesLeft() < 16) {
            int bytesLeft = buffer.bytesLeft();
            System.arraycopy(buffer.getData(), buffer.getPosition(), buffer.getData(), 0, bytesLeft);
            buffer.setPosition(0);
            buffer.setLimit(bytesLeft);
        }

        return 0;
    }

    /**
     * With a seek table, the map is table-based from inputPosition. An unknown length or
     * totalSamples of 0 or less gives an unseekable map with the stream duration. Otherwise the
     * binary-search seeker is built and kept for readSampleData and seek.
     */
    private SeekMap createSeekMap(long inputPosition, long inputLength) {
        if (trackInfo.seekTable != null) {
            return new FlacSeekTableSeekMap(trackInfo, inputPosition);
        }

        if (inputLength == -1L || trackInfo.totalSamples <= 0) {
            return new SeekMap.Unseekable(trackInfo.getDurationUs());
        }

        seeker = new FlacBinarySearchSeeker(trackInfo, maxBufferSize, inputPosition, inputLength);
        return seeker.getSeekMap();
    }

    /**
     * Tests each offset that has at least 16 bytes after it for a valid frame header. On a match,
     * the position is set to the frame start and the frame's sample number is returned. Otherwise
     * -1 is returned.
     */
    private long findSampleStart(ParsableByteArray buffer, boolean endOfInput) {
        int limit = buffer.getPosition();
        while (limit <= buffer.limit() - 16) {
            buffer.setPosition(limit);
            if (FlacFrameReader.checkAndReadFrameHeader(buffer, trackInfo, maxBufferSize, seekResult)) {
                buffer.setPosition(limit);
                return seekResult.sampleNumber;
            }
            limit++;
        }

        // At end of input, the tail is also scanned, down to searchBufferSize bytes. A header read
        // past the limit throws IndexOutOfBoundsException, which counts as no match.
        if (endOfInput) {
            while (limit <= buffer.limit() - searchBufferSize) {
                buffer.setPosition(limit);
                boolean matchesAt = false;
                try {
                    matchesAt = FlacFrameReader.checkAndReadFrameHeader(buffer, trackInfo, maxBufferSize, seekResult);
                } catch (IndexOutOfBoundsException e) {
                    // ignored
                }
                if (buffer.getPosition() <= buffer.limit() && matchesAt) {
                    buffer.setPosition(limit);
                    return seekResult.sampleNumber;
                }
                limit++;
            }

            // With no further frame, the whole remainder belongs to the current sample.
            // Mid-stream, the position stops at the first unchecked offset, so the last bytes wait
            // for more data.
            buffer.setPosition(buffer.limit());
        } else {
            buffer.setPosition(limit);
        }

        return -1L;
    }

    private void outputSampleMetadata() {
        // For example, sample number 88200 at 44100 Hz gives 2000000 microseconds. Flags are 1,
        // the size is sampleSize and the offset is 0.
        long durationUs = pendingSeekUs * 1000000L / Util.castNonNull(trackInfo).sampleRate;
        Util.castNonNull(trackOutput).sampleMetadata(
                durationUs,
                1,
                sampleSize,
                0,
                null);
    }

    @Override
    public void release() {
      // no op
    }
}
