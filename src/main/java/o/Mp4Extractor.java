package o;

import androidx.media3.common.Metadata;

import java.io.IOException;

/**
 * Parsing runs as a state machine: 0 metadata, 1 header, 2 ID3 skip, 3 sample scan, 4 seek map, 5
 * sample data. Each read call performs one step and returns 0 until sample data reaches the end
 * and returns -1.
 */
public final class Mp4Extractor implements Extractor {
    private final SeekHelper.SeekResult seekResult = new SeekHelper.SeekResult();

    private ExtractorOutput output;
    private TrackOutput trackOutput;
    private final ScratchBuffer buffer;
    private int state;
    private TrackInfo trackInfo;
    private TableSeeker seeker;
    private long pendingSeekUs;
    private int maxBufferSize;
    private int searchBufferSize;
    private int sampleSize;
    private final boolean metadataDisabled;
    private Metadata metadata;
    private final byte[] headerBuffer;

    static {
        new ExtractorFactory();
    }

    static Extractor[] createExtractors() {
        return new Extractor[]{new Mp4Extractor()};
    }

    public Mp4Extractor() {
        this(0);
    }

    public Mp4Extractor(int flags) {
        // Bit 0 of flags turns off metadata reading.
        metadataDisabled = (flags & 1) != 0;
        headerBuffer = new byte[42];
      // 32768-byte scratch buffer, initially empty with limit 0.
      buffer = new ScratchBuffer(new byte[32768], 0);
      state = 0;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        ExtractorUtil.skipFully(input, false);
        return ExtractorUtil.isEndOfInput(input);
    }

    @Override
    public void init(ExtractorOutput output) {
      this.output = output;
      trackOutput = output.track(0, 1);
      output.endTracks();
    }

    @Override
    public int read(ExtractorInput input, SeekPositionHolder seekPosition) throws IOException {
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
        // A seek to position 0 restarts the whole parse. Any other seek only repositions an
        // existing seeker.
        if (position == 0) {
          state = 0;
        } else if (seeker != null) {
            seeker.setDataEndPosition(timeUs);
        }
        // A nonzero time sets the -1 sentinel, so the next sample read recomputes the position
        // first. The partial sample and buffered bytes are dropped.
        pendingSeekUs = timeUs != 0 ? -1L : 0;
        sampleSize = 0;
        buffer.reset(0);
    }

    private void readMetadata(ExtractorInput input) throws IOException {
      this.metadata = ExtractorUtil.readMetadata(input, !metadataDisabled);
      state = 1;
    }

    private void readHeader(ExtractorInput input) throws IOException {
        // Reads exactly 42 header bytes, then discards any peeked data.
        input.readFully(headerBuffer, 0, headerBuffer.length);
        input.resetPeekPosition();
      state = 2;
    }

    private void readSeekEntries(ExtractorInput input) throws IOException {
        ExtractorUtil.skipId3(input);
      state = 3;
    }

    private void scanSamples(ExtractorInput input) throws IOException {
        ExtractorUtil.ScanState scanState = new ExtractorUtil.ScanState(trackInfo);
        boolean scanned = false;
        // trackInfo is refreshed on every pass until scan reports completion.
        while (!scanned) {
          scanned = ExtractorUtil.scan(input, scanState);
          trackInfo = TrackUtil.of(scanState.position);
        }
        // Keeps the search window at least 6 bytes. For example, a minFrameSize of 4 gives 6 and
        // 10 gives 10.
        searchBufferSize = Math.max(trackInfo.minFrameSize, 6);
        TrackUtil.of(trackOutput).write(trackInfo.getFormat(headerBuffer, metadata));
      state = 4;
    }

    private void prepareSeekMap(ExtractorInput input) throws IOException {
        maxBufferSize = ExtractorUtil.readSampleSize(input);
        TrackUtil.of(output).seekMap(createSeekMap(input.getPosition(), input.getLength()));
      state = 5;
    }

    private int readSampleData(ExtractorInput input, SeekPositionHolder seekPosition) throws IOException {
      // A pending seek is served before any sample data is read.
      if (seeker != null && seeker.isSeeking()) {
            return seeker.handlePendingSeek(input, seekPosition);
        }

        // After computing the position, return 0 so the next call starts reading.
        if (pendingSeekUs == -1L) {
          pendingSeekUs = SeekHelper.computeInitialPosition(input, trackInfo);
            return 0;
        }

        int searchPosition = buffer.getLimit();
        boolean endOfInputReached = false;
        // Only the free tail is refilled. End of input with nothing buffered emits the final
        // sample and ends the stream.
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
        // The search starts no earlier than searchBufferSize bytes past the sample's start, so
        // that start is not matched again.
        if (guardSize < searchBufferSize) {
          buffer.advance(Math.min(searchBufferSize - guardSize, buffer.bytesLeft()));
        }

        long nextPosition = findSampleStart(buffer, endOfInputReached);
        // Bytes passed over by the search are rewound and written as sample data.
        int bytesRead = buffer.getPosition() - initialPosition;
        buffer.setPosition(initialPosition);
        trackOutput.sampleData(buffer, bytesRead);
        sampleSize += bytesRead;
        // A match ends the current sample: its metadata is emitted, the size is reset, and the
        // next position is recorded.
        if (nextPosition != -1L) {
            outputSampleMetadata();
          sampleSize = 0;
          pendingSeekUs = nextPosition;
        }

        // With fewer than 16 bytes left, they move to the front so the next read can refill behind
        // them. This matches the 16-byte window in findSampleStart.
        if (buffer.bytesLeft() < 16) {
            int bytesLeft = buffer.bytesLeft();
            System.arraycopy(buffer.getData(), buffer.getPosition(), buffer.getData(), 0, bytesLeft);
            buffer.setPosition(0);
            buffer.setLimit(bytesLeft);
        }

        return 0;
    }

    private SeekMap createSeekMap(long inputPosition, long inputLength) {
        if (trackInfo.seekTable != null) {
            return new FixedSeekMap(trackInfo, inputPosition);
        }

        // Unknown length or a non-positive rate code makes the stream unseekable. Otherwise the
        // stored seeker serves seek and readSampleData.
        if (inputLength == -1L || trackInfo.sampleRateCode <= 0) {
            return new SeekMap.Unseekable(trackInfo.duration());
        }

        seeker = new TableSeeker(trackInfo, maxBufferSize, inputPosition, inputLength);
        return seeker.createSeekMap();
    }

    private long findSampleStart(ScratchBuffer buffer, boolean endOfInput) {
        int limit = buffer.getPosition();
        // The normal pass needs 16 bytes after each candidate.
        while (limit <= buffer.getLimit() - 16) {
            buffer.setPosition(limit);
            if (SeekHelper.matchesAt(buffer, trackInfo, maxBufferSize, seekResult)) {
                buffer.setPosition(limit);
                return seekResult.position;
            }
            limit++;
        }

        // Only at end of input are shorter tails tried, down to searchBufferSize bytes. An
        // IndexOutOfBoundsException counts as no match.
        if (endOfInput) {
            while (limit <= buffer.getLimit() - searchBufferSize) {
                buffer.setPosition(limit);
                boolean matchesAt = false;
                try {
                    matchesAt = SeekHelper.matchesAt(buffer, trackInfo, maxBufferSize, seekResult);
                } catch (IndexOutOfBoundsException e) {
                    // ignored
                }
                if (buffer.getPosition() <= buffer.getLimit() && matchesAt) {
                    buffer.setPosition(limit);
                    return seekResult.position;
                }
                limit++;
            }

            // No match at end of input: the rest of the buffer belongs to the current sample.
            buffer.setPosition(buffer.getLimit());
        } else {
            // The next call resumes at the first untested offset.
            buffer.setPosition(limit);
        }

        return -1L;
    }

    private void outputSampleMetadata() {
        // Converts the position to microseconds. For example, 88200 at 44100 Hz gives 2000000.
        long durationUs = pendingSeekUs * 1000000L / TrackUtil.of(trackInfo).sampleRate;
        TrackUtil.of(trackOutput).sampleMetadata(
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
