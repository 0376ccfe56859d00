/*
 * Renders a metadata track. Each render call reads a sample, decodes it with the decoder made in
 * onStreamChanged, and flattens wrapped entries into one list. The result is held as
 * pendingMetadata until the playback position reaches its timestamp. Delivery goes through a
 * Handler on the given output looper when there is one, otherwise it happens directly. Position
 * resets and disabling clear the pending item, and isEnded turns true once input has ended and
 * nothing is pending.
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.BaseRenderer;
import androidx.media3.exoplayer.FormatHolder;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.MetadataInputBuffer;
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory;

import java.util.ArrayList;
import java.util.List;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
    private final MetadataDecoderFactory formatSupport;
    private MetadataDecoder decoder;
    private long offsetUs;
    private final Handler outputHandler;
    private final MetadataInputBuffer buffer;
    private final MetadataOutput output;
    private boolean outputStreamEnded;
    private Metadata pendingMetadata;
    private boolean inputEnded;
    private long pendingMetadataTimeUs;

    public MetadataRenderer(MetadataOutput output, Looper outputLooper) {
        this(output, outputLooper, MetadataDecoderFactory.DEFAULT);
    }

    public MetadataRenderer(MetadataOutput output, Looper outputLooper, MetadataDecoderFactory decoderFactory) {
        super(5);
        this.output = Assertions.checkNotNull(output);
        // With a null looper, outputHandler stays null and invokeOutput calls the output on the
        // rendering thread itself.
        outputHandler = outputLooper == null ? null : Util.createHandler(outputLooper, this);
        formatSupport = Assertions.checkNotNull(decoderFactory);
        buffer = new MetadataInputBuffer();
        pendingMetadataTimeUs = C.TIME_UNSET;
    }

    @Override
    public int supportsFormat(Format format) {
        if (formatSupport.supportsFormat(format)) {
            // A supported format reports capability 4 when cryptoType is 0 and 2 otherwise; an
            // unsupported format reports 0.
            return RendererCapabilities.create(format.cryptoType == 0 ? 4 : 2);
        }
        return RendererCapabilities.create(0);
    }

    @Override
    protected void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs, MediaSource.MediaPeriodId mediaPeriodId) {
        // Only the first format of the new stream picks the decoder, replacing any earlier one.
        decoder = formatSupport.createDecoder(formats[0]);
    }

    @Override
    protected void onPositionReset(long positionUs, boolean joining) {
        pendingMetadata = null;
        pendingMetadataTimeUs = C.TIME_UNSET;
        inputEnded = false;
        outputStreamEnded = false;
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        boolean readMetadata = true;
        // Repeats while each pass delivers an item, so several samples already due at positionUs
        // all go out in one call; the loop stops at the first pass that delivers nothing.
        while (readMetadata) {
            readMetadata();
            readMetadata = outputMetadata(positionUs);
        }
    }

    // Unwraps entries that carry metadata of another decodable format, decoding them recursively.
    private void decodeWrappedMetadata(Metadata metadata, List<Metadata.Entry> decodedMetadata) {
        for (int i = 0; i < metadata.length(); i++) {
            Format wrappedMetadataFormat = metadata.get(i).getWrappedMetadataFormat();
            // An entry is kept unchanged if it has no wrapped format or if the factory cannot
            // decode that format.
            if (wrappedMetadataFormat == null || !formatSupport.supportsFormat(wrappedMetadataFormat)) {
                decodedMetadata.add(metadata.get(i));
            } else {
                MetadataDecoder wrappedMetadataDecoder = formatSupport.createDecoder(wrappedMetadataFormat);
                byte[] wrappedMetadataBytes = Assertions.checkNotNull(metadata.get(i).getWrappedMetadataBytes());
                // The shared input buffer is cleared and refilled with the wrapped bytes, then
                // flipped so the decoder reads from the start.
                buffer.clear();
                buffer.ensureSpaceForWrite(wrappedMetadataBytes.length);
                Util.castNonNull(buffer.data).put(wrappedMetadataBytes);
                buffer.flip();
                Metadata innerMetadata = wrappedMetadataDecoder.decode(buffer);
                if (innerMetadata != null) {
                    // Recursion flattens nesting of any depth into the one list, while a wrapped
                    // payload that decodes to null adds nothing.
                    decodeWrappedMetadata(innerMetadata, decodedMetadata);
                }
            }
        }
    }

    @Override
    protected void onDisabled() {
        pendingMetadata = null;
        pendingMetadataTimeUs = C.TIME_UNSET;
        // Dropping the decoder means onStreamChanged must run again before another sample can be
        // decoded.
        decoder = null;
    }

    @Override
    public boolean isEnded() {
        return outputStreamEnded;
    }

    @Override
    public boolean isReady() {
        // Reports ready unconditionally, so this renderer never holds back playback readiness.
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 0 is the only message invokeOutput posts, and any other code throws.
        if (msg.what == 0) {
            invokeOutputInternal((Metadata) msg.obj);
            return true;
        }
        throw new IllegalStateException();
    }

    @Override
    public String getName() {
        return "MetadataRenderer";
    }

    private void readMetadata() {
        // A new sample is read only when nothing is pending, so at most one decoded item waits at
        // a time, and nothing is read after end of stream.
        if (!inputEnded && pendingMetadata == null) {
            buffer.clear();
            FormatHolder formatHolder = getFormatHolder();
            // The -4 branch handles a filled buffer (data or end of stream), and the -5 branch
            // handles a newly read format.
            int result = readSource(formatHolder, buffer, 0);
            if (result == -4) {
                if (buffer.isEndOfStream()) {
                    inputEnded = true;
                } else {
                    // Stamps the offset taken from the most recent format onto the sample before
                    // decoding.
                    buffer.subsampleOffsetUs = offsetUs;
                    buffer.flip();
                    Metadata metadata = Util.castNonNull(decoder).decode(buffer);
                    if (metadata != null) {
                        List<Metadata.Entry> entries = new ArrayList<>(metadata.length());
                        decodeWrappedMetadata(metadata, entries);
                        // A sample that yields no entries leaves nothing pending, so
                        // outputMetadata returns false and the next sample waits for the next
                        // render call.
                        if (!entries.isEmpty()) {
                            pendingMetadata = new Metadata(entries);
                            pendingMetadataTimeUs = buffer.timeUs;
                        }
                    }
                }
            } else if (result == -5) {
                // A format read only updates the subsample offset applied to later samples.
                offsetUs = Assertions.checkNotNull(formatHolder.format).subsampleOffsetUs;
            }
        }
    }

    private boolean outputMetadata(long positionUs) {
        boolean z;
        Metadata metadata = pendingMetadata;
        // An item waits while its timestamp is ahead of playback; for example, an item timed 1000
        // waits at positionUs 900 and is delivered at 1000.
        if (metadata == null || pendingMetadataTimeUs > positionUs) {
            z = false;
        } else {
            invokeOutput(metadata);
            pendingMetadata = null;
            pendingMetadataTimeUs = C.TIME_UNSET;
            z = true;
        }
        // Marks the output ended only after input has ended and nothing remains pending, which
        // includes the case where the item just sent was the last.
        if (!inputEnded || pendingMetadata != null) {
            return z;
        }
        outputStreamEnded = true;
        return z;
    }

    private void invokeOutput(Metadata metadata) {
        Handler handler = outputHandler;
        if (handler != null) {
            // Posts message 0 so that handleMessage runs the callback on the output looper's
            // thread.
            handler.obtainMessage(0, metadata).sendToTarget();
        } else {
            invokeOutputInternal(metadata);
        }
    }

    private void invokeOutputInternal(Metadata metadata) {
        output.onMetadata(metadata);
    }
}
