/*
 * Parses the chunks that describe an AVI file's streams, each kind through a static factory that
 * reads its fields in file order and skips the bytes it does not keep. A stream header's track
 * type decides how a format chunk is read. Video gives width, height and a MIME type from the
 * compression code. Audio gives MIME type, channel count, sample rate and PCM or AAC extras.
 * Unsupported stream types, track types, compressions and format tags are logged and yield
 * TRACK_TYPE_UNKNOWN or null, so callers must drop null chunks.
 */
package o;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableList;

/*
 * media3's AVI chunks (androidx.media3.extractor.avi keeps them to its package): a chunk gives its
 * fourcc type, and each kind
 * parses its body from a ParsableByteArray as media3 does.
 */

/** media3's AviChunk: Instrument() is its getType(). */
interface getSuggestionsAdapter {
    int Instrument();
}

/** The stream header chunk (strh); InstrumentAction() is its track type. */
final class getSuggestionRowLayout implements getSuggestionsAdapter {
    private static final String TAG = "AviStreamHeaderChunk";

    /**
     * The stream type's fourcc as read little-endian; InstrumentAction maps it to a track type.
     */
    public final int streamType;
    public final int initialFrames;
    public final int scale;
    public final int rate;
    public final int length;
    public final int suggestedBufferSize;

    /**
     * Reads from the body's start: stream type, 12 skipped bytes, then initial frames, scale and
     * rate, skipped dwStart, length and buffer size, and 8 more skipped. That is
     * 4+12+4+4+4+4+4+4+8 = 48 bytes consumed.
     */
    static getSuggestionRowLayout $values(ParsableByteArray body) {
        int streamType = body.readLittleEndianInt();
        body.skipBytes(12); // fccHandler, dwFlags, wPriority, wLanguage
        int initialFrames = body.readLittleEndianInt();
        int scale = body.readLittleEndianInt();
        int rate = body.readLittleEndianInt();
        body.skipBytes(4); // dwStart
        int length = body.readLittleEndianInt();
        int suggestedBufferSize = body.readLittleEndianInt();
        body.skipBytes(8); // dwQuality, dwSampleSize
        return new getSuggestionRowLayout(streamType, initialFrames, scale, rate, length, suggestedBufferSize);
    }

    private getSuggestionRowLayout(int streamType, int initialFrames, int scale, int rate, int length, int suggestedBufferSize) {
        this.streamType = streamType;
        this.initialFrames = initialFrames;
        this.scale = scale;
        this.rate = rate;
        this.length = length;
        this.suggestedBufferSize = suggestedBufferSize;
    }

    @Override
    public int Instrument() {
        return 0x68727473; // strh
    }

    /**
     * For example, a stream type whose bytes spell vids returns TRACK_TYPE_VIDEO; any other value
     * is logged in hex and returns TRACK_TYPE_UNKNOWN.
     */
    int InstrumentAction() {
        switch (streamType) {
            case 0x73647561: // auds
                return C.TRACK_TYPE_AUDIO;
            case 0x73646976: // vids
                return C.TRACK_TYPE_VIDEO;
            case 0x73747874: // txts
                return C.TRACK_TYPE_TEXT;
            default:
                Log.w(TAG, "Found unsupported streamType fourCC: " + Integer.toHexString(streamType));
                return C.TRACK_TYPE_UNKNOWN;
        }
    }
}

/** The stream format chunk (strf): the track's Format, for video and audio tracks. */
final class launchQuerySearch implements getSuggestionsAdapter {
    private static final String TAG = "StreamFormatChunk";

    public final Format format;

    launchQuerySearch(Format format) {
        this.format = format;
    }

    /**
     * Only video and audio tracks get a format; any other track type, including one no stream
     * header has set, is logged and yields null.
     */
    static getSuggestionsAdapter $values(int trackType, ParsableByteArray body) {
        if (trackType == C.TRACK_TYPE_VIDEO) {
            return parseBitmapInfoHeader(body);
        } else if (trackType == C.TRACK_TYPE_AUDIO) {
            return parseWaveFormatEx(body);
        }
        Log.w(TAG, "Ignoring strf box for unsupported track type: " + Util.getTrackTypeString(trackType));
        return null;
    }

    @Override
    public int Instrument() {
        return 0x66727473; // strf
    }

    /**
     * Reads BITMAPINFOHEADER: skips biSize, reads width and height, skips planes and bit count,
     * then reads the compression fourcc that picks the MIME type. An unknown compression drops the
     * track by returning null.
     */
    private static getSuggestionsAdapter parseBitmapInfoHeader(ParsableByteArray body) {
        body.skipBytes(4); // biSize
        int width = body.readLittleEndianInt();
        int height = body.readLittleEndianInt();
        body.skipBytes(4); // biPlanes, biBitCount
        int compression = body.readLittleEndianInt();
        String mimeType = mimeTypeOfCompression(compression);
        if (mimeType == null) {
            Log.w(TAG, "Ignoring track with unsupported compression " + compression);
            return null;
        }
        return new launchQuerySearch(new Format.Builder().setWidth(width).setHeight(height).setSampleMimeType(mimeType).build());
    }

    /**
     * The format tag is checked first, so an unknown tag returns null before anything else is
     * read. Channels and sample rate follow, six bytes are skipped, and the bits-per-sample field
     * becomes a PCM encoding.
     */
    private static getSuggestionsAdapter parseWaveFormatEx(ParsableByteArray body) {
        int formatTag = body.readLittleEndianUnsignedShort();
        String mimeType = mimeTypeOfTag(formatTag);
        if (mimeType == null) {
            Log.w(TAG, "Ignoring track with unsupported format tag " + formatTag);
            return null;
        }
        int channelCount = body.readLittleEndianUnsignedShort();
        int samplesPerSecond = body.readLittleEndianInt();
        body.skipBytes(6); // averageBytesPerSecond, nBlockAlign
        int pcmEncoding = Util.getPcmEncoding(body.readLittleEndianUnsignedShort());
        // cbSize is optional: when the body ends after bits per sample it counts as 0, giving an
        // empty codec data array and a zero-length read.
        int cbSize = body.bytesLeft() > 0 ? body.readLittleEndianUnsignedShort() : 0;
        byte[] codecData = new byte[cbSize];
        body.readBytes(codecData, 0, codecData.length);
        Format.Builder builder = new Format.Builder().setSampleMimeType(mimeType).setChannelCount(channelCount).setSampleRate(samplesPerSecond);
        // The encoding is kept only for raw audio with a known depth; for example 16 bits gives
        // ENCODING_PCM_16BIT, while an unknown depth gives ENCODING_INVALID and is left unset.
        if (MimeTypes.AUDIO_RAW.equals(mimeType) && pcmEncoding != C.ENCODING_INVALID) {
            builder.setPcmEncoding(pcmEncoding);
        }
        // Codec data becomes initialization data only for AAC and only when non-empty.
        if (MimeTypes.AUDIO_AAC.equals(mimeType) && codecData.length > 0) {
            builder.setInitializationData(ImmutableList.of(codecData));
        }
        return new launchQuerySearch(builder.build());
    }

    private static String mimeTypeOfTag(int tag) {
        switch (tag) {
            case 0x1: return MimeTypes.AUDIO_RAW; // WAVE_FORMAT_PCM
            case 0x55: return MimeTypes.AUDIO_MPEG; // WAVE_FORMAT_MPEGLAYER3
            case 0xff: return MimeTypes.AUDIO_AAC; // WAVE_FORMAT_AAC
            case 0x2000: return MimeTypes.AUDIO_AC3; // WAVE_FORMAT_DVM
            case 0x2001: return MimeTypes.AUDIO_DTS; // WAVE_FORMAT_DTS2
            default: return null;
        }
    }

    private static String mimeTypeOfCompression(int compression) {
        switch (compression) {
            case 0x3234504d: // MP42
                return MimeTypes.VIDEO_MP42;
            case 0x3334504d: // MP43
                return MimeTypes.VIDEO_MP43;
            case 0x34363248: // H264
            case 0x31637661: // avc1
            case 0x31435641: // AVC1
                return MimeTypes.VIDEO_H264;
            case 0x44495633: // 3VID
            case 0x78766964: // divx
            case 0x58564944: // DIVX
            case 0x30355844: // DX50
            case 0x34504d46: // FMP4
            case 0x64697678: // xvid
            case 0x44495658: // XVID
                return MimeTypes.VIDEO_MP4V;
            case 0x47504a4d: // MJPG
            case 0x67706a6d: // mjpg
                return MimeTypes.VIDEO_MJPEG;
            default:
                return null;
        }
    }
}

/** The stream name chunk (strn). */
final class isQueryRefinementEnabled implements getSuggestionsAdapter {
    public final String name;

    private isQueryRefinementEnabled(String name) {
        this.name = name;
    }

    /**
     * Takes every byte left as the name, so it relies on the limit being set to this chunk's end.
     */
    static isQueryRefinementEnabled Instrument(ParsableByteArray body) {
        return new isQueryRefinementEnabled(body.readString(body.bytesLeft()));
    }

    @Override
    public int Instrument() {
        return 0x6e727473; // strn
    }
}

/** The AVI main header chunk (avih). */
final class getSuggestionCommitIconResId implements getSuggestionsAdapter {
    public final int frameDurationUs;
    public final int flags;
    public final int totalFrames;
    public final int streams;

    private getSuggestionCommitIconResId(int frameDurationUs, int flags, int totalFrames, int streams) {
        this.frameDurationUs = frameDurationUs;
        this.flags = flags;
        this.totalFrames = totalFrames;
        this.streams = streams;
    }

    /**
     * Reads microseconds per frame, skips 8 bytes, reads flags and total frames, skips 4, reads
     * the stream count and skips 12. That is 40 bytes consumed.
     */
    static getSuggestionCommitIconResId $values(ParsableByteArray body) {
        int microSecPerFrame = body.readLittleEndianInt();
        body.skipBytes(8); // dwMaxBytesPerSec, dwPaddingGranularity
        int flags = body.readLittleEndianInt();
        int totalFrames = body.readLittleEndianInt();
        body.skipBytes(4); // dwInitialFrames
        int streams = body.readLittleEndianInt();
        body.skipBytes(12); // dwSuggestedBufferSize, dwWidth, dwHeight
        return new getSuggestionCommitIconResId(microSecPerFrame, flags, totalFrames, streams);
    }

    @Override
    public int Instrument() {
        return 0x68697661; // avih
    }
}
