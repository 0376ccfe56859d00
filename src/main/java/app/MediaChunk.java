/*
 * Loads one playlist segment, plus an optional init segment, through an extractor that writes
 * samples to a track output. create resolves URLs into load specs, wraps sources for decryption
 * when keys are given, and derives the times and discontinuity index. It also passes on the
 * previous chunk's ID3 decoder, scratch buffer and possibly its extractor. init must supply the
 * output before load runs. load reuses an extractor when allowed, reads init data once, then media
 * data, and records the byte position so a retry resumes where it stopped.
 */
package app;

import android.net.Uri;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.id3.PrivFrame;
import com.google.common.collect.ImmutableList;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import com.google.common.base.Preconditions;

final class MediaChunk extends SegmentChunk {


    /**
     * Each chunk takes the next counter value as its uid, so ids increase across instances.
     */
    private static final AtomicInteger instanceCounter = new AtomicInteger();
    public final boolean primary;

    private final Id3TagDecoder metadataDecoder;
    private final ScratchBuffer scratch;


    /**
     * This counts bytes already read from the current spec, measured from that spec's start
     * position. A retry resumes from it, and it returns to zero after the init data is done.
     */
    private int bytesLoaded;
    private boolean finishedLoading;
    private ChunkOutput trackOutput;
    private ImmutableList<Integer> indexList;
    private SegmentExtractor extractor;
    private final SegmentExtractorFactory extractorFactory;
    private final List<TrackFormat> formatList;
    private boolean cancelled;
    /**
     * The field is volatile so that a cancelLoad on another thread is seen by the read loop.
     */
    private volatile boolean loadCanceled;
    private boolean released;

    private final ChunkTransferData transferData;


    public final int startTimeOffset;
    public final int startIndex;
    public final int uid;
    public final Uri uri;

    private final boolean isEncrypted;
    private final LoadSource initDataSource;
    private final LoadSpec initDataSpec;
    private final boolean initSegmentEncrypted;
    private final TimeAdjuster loadControl;
    private final DrmInitData drmInitData;
    private final SegmentExtractor extractorHolder;
    private final boolean skipLoading;
    /**
     * This stays true until the init segment has been read or a reusable extractor is taken over.
     */
    private boolean initPending;

    private final boolean blockUntilReady;

    public static MediaChunk create(
            SegmentExtractorFactory extractorFactory, LoadSource dataSource, TrackFormat trackFormat, long mediaStartTimeUs,
            SegmentPlaylist segment, ChunkSelector.SegmentHolder actionVariations, Uri effectiveUri,
            List<TrackFormat> muxedCaptionFormats, int trackSelectionReason,
            Object trackSelectionData, boolean isMediaPlaylist, TimeAdjusterProvider timestampAdjusterProvider,
            MediaChunk previousChunk, byte[] mediaSegmentKey,
            byte[] initSegmentKey, boolean primary, ChunkTransferData p) {
        SegmentPlaylist.SegmentBase mediaSegment = actionVariations.segment;
        LoadSpec dataSpec =
                new LoadSpec.Builder()
                        .setUri(UriResolver.resolveToUri(segment.baseUri, mediaSegment.url))
                        .setPosition(mediaSegment.byteRangeOffset)
                        .setLength(mediaSegment.byteRangeLength)
                        .setFlags(actionVariations.preload ? 8 : 0)
                        .build();
        boolean mediaSegmentEncrypted = mediaSegmentKey != null;
        LoadSource mediaDataSource = wrapWithCipher(
                dataSource, mediaSegmentKey, mediaSegmentEncrypted ? hexStringToKey(common.Preconditions.checkNotNull(mediaSegment.encryptionIv)) : null);

        boolean initSegmentEncrypted;
        LoadSource initDataSource = null;
        LoadSpec initDataSpec = null;
        SegmentPlaylist.Segment filename = mediaSegment.initSegment;
        if (filename != null) {
            initSegmentEncrypted = initSegmentKey != null;
            byte[] initSegmentKeyValue = initSegmentEncrypted ?
                    hexStringToKey(common.Preconditions.checkNotNull(filename.encryptionIv))
                    : null;
            Uri initSegmentUri = UriResolver.resolveToUri(segment.baseUri, filename.url);
            initDataSpec =
                    new LoadSpec(
                            initSegmentUri,
                            filename.byteRangeOffset,
                            filename.byteRangeLength);
            initDataSource = wrapWithCipher(dataSource, initSegmentKey, initSegmentKeyValue);
        } else {
            initSegmentEncrypted = false;
        }

        // For example, a media start of 10000000 plus a relative start of 4000000 gives 14000000,
        // and a duration of 2000000 makes the end 16000000.
        long segmentStartTimeUs = mediaStartTimeUs + mediaSegment.relativeStartTimeUs;
        long segmentEndTimeUs = segmentStartTimeUs + mediaSegment.durationUs;
        // For example, a playlist sequence of 3 plus a relative sequence of 1 gives 4. This value
        // becomes startIndex and selects the time adjuster.
        int firstSampleIndex = segment.discontinuitySequence + mediaSegment.relativeDiscontinuitySequence;

        Id3TagDecoder metadataDecoder;
        ScratchBuffer scratchSample;
        SegmentExtractor previousExtractor;
        if (previousChunk != null) {
            LoadSpec previousDataSpec = previousChunk.initDataSpec;
            // Init specs count as equal when both are null, or when they share URI and position.
            // Length is not compared.
            boolean initDataSpecEquals =
                    initDataSpec == previousDataSpec
                            || (initDataSpec != null
                            && previousDataSpec != null
                            && initDataSpec.uri.equals(previousChunk.initDataSpec.uri)
                            && initDataSpec.position
                            == previousChunk.initDataSpec.position);
            boolean nonInitSegmentEquals =
                    effectiveUri.equals(previousChunk.uri) && previousChunk.finishedLoading;
            // The previous extractor is handed on only if the init spec matches, the previous
            // chunk finished loading from the same URI, it was not released, and its discontinuity
            // index is the same.
            boolean canContinueEncryptor =
                    initDataSpecEquals
                            && nonInitSegmentEquals
                            && !previousChunk.released
                            && previousChunk.startIndex == firstSampleIndex;

            // The decoder and scratch buffer are taken from the previous chunk even when its
            // extractor is not.
            metadataDecoder = previousChunk.metadataDecoder;
            scratchSample = previousChunk.scratch;
            previousExtractor = canContinueEncryptor ? previousChunk.extractor : null;
        } else {
            metadataDecoder = new Id3TagDecoder();
            // Ten bytes hold the header that parseTimestamp peeks first.
            scratchSample = new ScratchBuffer(10);
            previousExtractor = null;
        }

        return new MediaChunk(
                extractorFactory,
                mediaDataSource,
                dataSpec,
                trackFormat,
                mediaSegmentEncrypted,
                initDataSource,
                initDataSpec,
                initSegmentEncrypted,
                effectiveUri,
                muxedCaptionFormats,
                trackSelectionReason,
                trackSelectionData,
                segmentStartTimeUs,
                segmentEndTimeUs,
                actionVariations.sequence,
                actionVariations.partIndex,
                !actionVariations.preload,
                firstSampleIndex,
                mediaSegment.hasGapTag,
                isMediaPlaylist,
                timestampAdjusterProvider.getAdjuster(firstSampleIndex),
                mediaSegment.drmInitData,
                previousExtractor,
                metadataDecoder,
                scratchSample,
                primary,
                p);
    }

    public static boolean canReuse(MediaChunk previous, Uri playlistUrl, SegmentPlaylist playlist, ChunkSelector.SegmentHolder actionVariations, long nowUs) {
        if (previous == null) {
            return false;
        }

        // If the previous chunk already finished loading from this same URI, reuse is refused.
        if (playlistUrl.equals(previous.uri) && previous.finishedLoading) {
            return false;
        }

        SegmentPlaylist.SegmentBase segment = actionVariations.segment;

        // Otherwise reuse is allowed when no reset is needed, or when the new segment starts
        // before the previous end. For example, 5000000 + 1000000 = 6000000 is below an end of
        // 7000000, giving true.
        return !isResetRequired(actionVariations, playlist)
                || nowUs + segment.relativeStartTimeUs < previous.endTimeUs;
    }


    private MediaChunk(
            SegmentExtractorFactory extractorFactory,
            LoadSource dataSource,
            LoadSpec dataSpec,
            TrackFormat trackFormat,
            boolean isEncrypted,
            LoadSource initDataSource,
            LoadSpec initDataSpec,
            boolean initSegmentEncrypted,
            Uri playlistUrl,
            List<TrackFormat> muxedCaptionFormats,
            int trackSelectionReason,
            Object trackSelectionData,
            long startTimeUs,
            long endTimeUs,
            long chunkIndex,
            int adaptiveDiscontinuityFlags,
            boolean shouldSpliceIn,
            int adaptiveDiscontinuitySequenceNumber,
            boolean skipLoading,
            boolean blockUntilReady,
            TimeAdjuster loadControl,
            DrmInitData drmInitData,
            SegmentExtractor previousExtractor,
            Id3TagDecoder metadataDecoder,
            ScratchBuffer scratch,
            boolean primary,
            ChunkTransferData transferData) {
        super(
                dataSource,
                dataSpec,
                trackFormat,
                trackSelectionReason,
                trackSelectionData,
                startTimeUs,
                endTimeUs,
                chunkIndex);
        this.isEncrypted = isEncrypted;
        this.startTimeOffset = adaptiveDiscontinuityFlags;
        this.cancelled = shouldSpliceIn;
        this.startIndex = adaptiveDiscontinuitySequenceNumber;
        this.initDataSpec = initDataSpec;
        this.initDataSource = initDataSource;
        // Init data is pending only when the segment has an init spec.
        this.initPending = initDataSpec != null;
        this.initSegmentEncrypted = initSegmentEncrypted;
        this.uri = playlistUrl;
        this.blockUntilReady = blockUntilReady;
        this.loadControl = loadControl;
        this.skipLoading = skipLoading;
        this.extractorFactory = extractorFactory;
        this.formatList = muxedCaptionFormats;
        this.drmInitData = drmInitData;
        this.extractorHolder = previousExtractor;
        this.metadataDecoder = metadataDecoder;
        this.scratch = scratch;
        this.primary = primary;
        this.transferData = transferData;
        this.indexList = ImmutableList.of();
        uid = instanceCounter.getAndIncrement();
    }

    public void init(ChunkOutput trackOutput, ImmutableList<Integer> indexList) {
        this.trackOutput = trackOutput;
        this.indexList = indexList;
    }


    public int getIndex(int trackIndex) {
        Preconditions.checkState(!primary);
        // This is not allowed on a primary chunk. Indexes past the list give 0, as with the empty
        // list set before init.
        return trackIndex >= indexList.size() ? 0 : indexList.get(trackIndex);
    }


    public void setReleased() {
        released = true;
    }


    public boolean isLoadCompleted() {
        return finishedLoading;
    }


    @Override
    public void cancelLoad() {
        loadCanceled = true;
    }

    @Override
    public void load() throws IOException {

        // A passed-in extractor is adopted directly only if it reports itself reusable. In that
        // case the init read is skipped.
        if (extractor == null
                && extractorHolder != null
                && extractorHolder.isReusable()) {
            extractor = extractorHolder;
            initPending = false;
        }

        loadInitData();
        if (!loadCanceled) {
            if (!skipLoading) {
                loadMedia();
            }
            // finishedLoading is set only if no cancel arrived. A chunk with skipLoading set
            // finishes after its init data alone.
            finishedLoading = !loadCanceled;
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }


    private void loadInitData() throws IOException {
        if (!initPending) {
            return;
        }

        // The last argument is false, so the init read never waits on the time adjuster.
        readData(initDataSource, initDataSpec, initSegmentEncrypted,  false);

        // This reset makes the media read count its bytes from zero.
        bytesLoaded = 0;
        initPending = false;
    }


    private void loadMedia() throws IOException {


        readData(dataSource, dataSpec, isEncrypted,  true);


    }

    private void readData(
            LoadSource initDataSource,
            LoadSpec initDataSpec,
            boolean infinite,
             boolean first) throws IOException {
        LoadSpec loadDataSpec;
        boolean resetLoadPosition;
        if (infinite) {
            // Encrypted data has to be read from the start, so the already loaded bytes are skipped instead
            loadDataSpec = initDataSpec;
            // For example, after 4096 bytes, a retry opens the whole spec and skips 4096 bytes. On
            // the first attempt the count is 0 and nothing is skipped.
            resetLoadPosition = bytesLoaded != 0;

        } else {
            // For an unencrypted spec the opened range starts bytesLoaded past the spec's start,
            // for example 4096 bytes in on a retry.
            loadDataSpec = initDataSpec.subrange(bytesLoaded);
            resetLoadPosition = false;
        }
        try {


            StreamInput view =
                    openInput(initDataSource, loadDataSpec, first);

            if (resetLoadPosition) {

                view.skipFully(bytesLoaded);
            }
            try {
                while (!loadCanceled) {
                    // The loop ends when the extractor returns false or a cancel is seen.
                    if (!extractor.read(view)) {
                        break;
                    }
                }
            } catch (EOFException e) {
                // If flag 0x4000 of the format is clear, end of input is rethrown as an error. If
                // it is set, the extractor is told the input was truncated and load returns
                // normally.
                if ((trackFormat.flags & 0x4000) == 0) {
                    throw e;
                }

                extractor.onTruncatedInput();
            } finally {

                // This runs even on failure so a retry can resume. It is measured from the
                // original spec's position, so with position 1000 and a reader ending at 9096 the
                // count becomes 8096.
                bytesLoaded = (int)(view.getPosition() - initDataSpec.position);
            }
        } finally {
            // The source is closed whether reading succeeded, failed or was cancelled.
            LoadSourceUtil.closeQuietly(initDataSource);
        }
    }

    private SourceStreamInput openInput(
            LoadSource dataSource, LoadSpec dataSpec, boolean isLoadControlsEnabled) throws IOException {
        // The length returned by open becomes the reader's length.
        long bytesToOpen = dataSource.open(dataSpec);
        if (isLoadControlsEnabled) {
            try {

                // Only the media read waits for the time adjuster. An interrupt is rethrown as an
                // InterruptedIOException so callers see an IO failure.
                loadControl.waitUntilInitialized(blockUntilReady, startTimeUs);
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
        }
        SourceStreamInput dataReader = new SourceStreamInput(dataSource, dataSpec.position, bytesToOpen);
        // The extractor is built only on the first open. Later opens, including retries and the
        // media read after init, keep the same one.
        if (extractor == null) {
            long id3Timestamp = parseTimestamp(dataReader);
            // The timestamp peek is undone so the extractor sees the input from its start.
            dataReader.resetPeekPosition();

            SegmentExtractor previousExtractor = extractorHolder;
            SegmentExtractor extractor2 =
                    previousExtractor != null
                            ? previousExtractor.recreate()
                            : extractorFactory.createExtractor(dataSpec.uri, trackFormat, formatList, loadControl,
                            dataSource.getResponseHeaders(), dataReader);
            extractor = extractor2;
            if (extractor2.isPackedAudio()) {


                // For packed audio the offset is the ID3 timestamp run through the adjuster, or
                // the chunk start time when no timestamp was found. Other extractors get offset
                // zero.
                trackOutput.setSampleOffset(
                        id3Timestamp != -9223372036854775807L
                                ? loadControl.adjustTimestamp(id3Timestamp)
                                : startTimeUs);
            } else {
                trackOutput.setSampleOffset(0L);
            }
            trackOutput.onNewExtractor();
            extractor.init(trackOutput);
        }
        // DRM data is set on every open, not only when an extractor is created.
        trackOutput.setDrmInitData(drmInitData);
        return dataReader;
    }

    // Reads the timestamp of an ID3 PRIV frame at the start of the input, if there is one
    private long parseTimestamp(StreamInput input) throws IOException {
        input.resetPeekPosition();
        try {
            scratch.reset(10);
            // Input shorter than ten bytes means there is no timestamp.
            input.peekFully(scratch.getData(), 0, 10);
        } catch (EOFException e) {

            return -9223372036854775807L;
        }
        // If the first three bytes do not match the expected marker, there is no timestamp.
        if (scratch.readUnsignedInt24() != 4801587) {
            return -9223372036854775807L;
        }

        scratch.skipBytes(3);
        // The tag body size is read in synch-safe form. The buffer grows to header plus body, for
        // example 10 + 200 = 210 bytes, and the ten header bytes are copied back because reset
        // replaces the array.
        int searchLength = scratch.readSynchSafeInt();
        int requiredCapacity = searchLength + 10;
        if (requiredCapacity > scratch.capacity()) {
            byte[] data = scratch.getData();
            scratch.reset(requiredCapacity);
            System.arraycopy(data, 0, scratch.getData(), 0, 10);
        }
        input.peekFully(scratch.getData(), 10, searchLength);
        Metadata metadata = metadataDecoder.decode(scratch.getData(), searchLength);
        if (metadata == null) {
            return -9223372036854775807L;
        }
        int count = metadata.length();
        for (int i = 0; i < count; i++) {
            Metadata.Entry frame = metadata.get(i);
            if (frame instanceof PrivFrame) {
                PrivFrame privFrame = (PrivFrame) frame;
                if ("com.apple.streaming.transportStreamTimestamp".equals(privFrame.owner)) {
                    // The first eight bytes of the private data are read as a long. The mask keeps
                    // the low 33 bits, so 0x200000005 becomes 0x5.
                    System.arraycopy(privFrame.privateData, 0, scratch.getData(), 0, 8);
                    scratch.setPosition(0);
                    scratch.setLimit(8);

                    return scratch.readLong() & 0x1ffffffffL;
                }
            }
        }
        return -9223372036854775807L;
    }

    // Parses a hex string into a 16-byte key, keeping its last 16 bytes
    private static byte[] hexStringToKey(String keyHexString) {
        if (StringUtil.toLowerCase(keyHexString).startsWith("0x")) {
            keyHexString = keyHexString.substring(2);
        }
        byte[] keyBytes = new BigInteger(keyHexString, 16).toByteArray();
        byte[] keyBytesPadded = new byte[16];
        // For example, "0x0102" gives bytes 01 02, which are copied to offset 14 behind 14 zero
        // bytes. A 17-byte array with a leading sign byte has start 1, so its last 16 bytes land
        // at offset 0.
        int start = keyBytes.length > 16 ? keyBytes.length - 16 : 0;
        System.arraycopy(keyBytes, start, keyBytesPadded, keyBytesPadded.length - keyBytes.length + start,
                keyBytes.length - start);
        return keyBytesPadded;
    }

    private static LoadSource wrapWithCipher(LoadSource dataSource, byte[] encryptionKey,
                                                        byte[] encryptionIv) {
        // With a null key the source is returned unchanged, and the IV is ignored.
        return encryptionKey != null
                ? new EncryptedLoadSource(dataSource, encryptionKey, encryptionIv)
                : dataSource;
    }


    private static boolean isResetRequired(
            ChunkSelector.SegmentHolder actionVariations, SegmentPlaylist playlist) {
        if (actionVariations.segment instanceof SegmentPlaylist.Part) {
            // A part needs a reset when it is independent, or when it is the first part and the
            // playlist declares independent segments. A full segment follows the playlist flag
            // alone.
            return ((SegmentPlaylist.Part) actionVariations.segment).independent
                    || (actionVariations.partIndex == 0 && playlist.hasIndependentSegments);
        }
        return playlist.hasIndependentSegments;
    }

}
