/*
 * Picks an extractor for a media input by building a list of candidate file types and letting each
 * candidate's extractor sniff the input in turn. Types inferred from the container MIME type, the
 * response headers and the URI come first, then the rest of PREFERRED_ORDER, with duplicates and
 * unlisted types dropped. The first extractor whose sniff succeeds is returned; otherwise a
 * fallback picked during the loop is used.
 */
package o;

import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.Metadata;
import com.fentavio.storyly.exoplayer2.hls.HlsTrackMetadataEntry;
import com.google.common.primitives.Ints;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Default {@link ExtractorFactory} implementation.
 */
public final class DefaultExtractorFactory implements ExtractorFactory {

    // Supported file types, in the order they are tried after the inferred ones.
    private static final int[] PREFERRED_ORDER = {8, 13, 11, 2, 0, 1, 7};

    /**
     * Read only when building the extractor for type 11, to pick the caption list used when none
     * is passed.
     */
    private final boolean allowCea608;
    /**
     * Base flags for type 11; createPsExtractor ORs bits into its own copy, so this value never
     * changes.
     */
    private final int flags;

    public DefaultExtractorFactory() {
        this(/* flags= */ 0, /* allowCea608= */ true);
    }

    /**
     * @param flags Extra flags for the stream info of the extractor created for file type 11.
     * @param allowCea608 Whether a CEA-608 caption format is used for file type 11 when no caption
     *     formats are given.
     */
    public DefaultExtractorFactory(int flags, boolean allowCea608) {
        this.flags = flags;
        this.allowCea608 = allowCea608;
    }

    @Override
    public MatchedExtractor create(
            Uri uri,
            Format format,
            List<Format> muxedCaptionFormats,
            TimestampAdjuster timestampAdjuster,
            Map<String, List<String>> responseHeaders,
            ExtractorInput input)
            throws IOException {
        int formatInferredFileType = FileTypes.inferFileTypeFromMimeType(format.containerMimeType);

        int responseHeadersInferredFileType =
                FileTypes.inferFileTypeFromResponseHeaders(responseHeaders);

        int uriInferredFileType = FileTypes.inferFileTypeFromUri(uri);

        // Example: format infers 2, headers infer a type not in PREFERRED_ORDER, and the URI
        // infers 8, giving [2, 8, 13, 11, 0, 1, 7].
        List<Integer> orderedFileTypes = new ArrayList<>(PREFERRED_ORDER.length);

        addFileTypeIfSupported(formatInferredFileType, orderedFileTypes);

        addFileTypeIfSupported(responseHeadersInferredFileType, orderedFileTypes);

        addFileTypeIfSupported(uriInferredFileType, orderedFileTypes);

        for (int fileType : PREFERRED_ORDER) {
            addFileTypeIfSupported(fileType, orderedFileTypes);
        }

        // Clears any earlier peek so the first sniff sees the same starting bytes as the later
        // ones, which sniff() rewinds to.
        input.resetPeekPosition();

        Extractor fallBackExtractor = null;
        for (int i = 0; i < orderedFileTypes.size(); i++) {
            int fileType = orderedFileTypes.get(i);

            Extractor extractor =
                    Assertions.checkNotNull(
                            createExtractor(fileType, format, muxedCaptionFormats, timestampAdjuster));

            if (sniff(extractor, input)) {
                return new MatchedExtractor(extractor, format, timestampAdjuster);
            }

            // The first inferred type, or type 11, is used when no extractor sniffs the input.
            if (fallBackExtractor == null
                    && (fileType == formatInferredFileType
                    || fileType == responseHeadersInferredFileType
                    || fileType == uriInferredFileType
                    || fileType == 11)) {
                // Type 11 is always in the list and createExtractor handles every listed type, so
                // a fallback is always set: with inferred 2 and no match the Mp3Extractor is kept,
                // and with no listed inferred type the type-11 extractor is.
                fallBackExtractor = extractor;
            }
        }

        return new MatchedExtractor(Assertions.checkNotNull(fallBackExtractor), format, timestampAdjuster);
    }

    /**
     * PREFERRED_ORDER doubles as the supported set, and a repeat keeps its first position, which
     * lets inferred types lead the list.
     */
    private static void addFileTypeIfSupported(int fileType, List<Integer> list) {
        // Only supported file types are added, each of them once.
        if (Ints.indexOf(PREFERRED_ORDER, fileType) == -1 || list.contains(fileType)) {
            return;
        }
        list.add(fileType);
    }

    private Extractor createExtractor(
            int fileType,
            Format format,
            List<Format> muxedCaptionFormats,
            TimestampAdjuster timestampAdjuster) {
        switch (fileType) {
            case 0:
                return new AacExtractor();
            case 1:
                return new OggExtractor();
            case 2:
                return new Mp3Extractor();
            case 7:
                return new TimestampExtractor(0, 0);
            case 8:
                return createTsExtractor(timestampAdjuster, format, muxedCaptionFormats);
            case 11:
                return createPsExtractor(flags, allowCea608, format, muxedCaptionFormats, timestampAdjuster);
            case 13:
                return new Mp4Extractor(format.drmInitData, timestampAdjuster);
            default:
                return null;
        }
    }

    /**
     * The flags parameter is a local copy: 0x10 is always added and 0x20 only when caption formats
     * are passed; otherwise captions default to one CEA-608 format or none. Example: field 0,
     * captions given, empty codecs gives 0x30.
     */
    private static PsExtractor createPsExtractor(
            int flags,
            boolean allowCea608,
            Format format,
            List<Format> muxedCaptionFormats,
            TimestampAdjuster timestampAdjuster) {
        flags |= 0x10;
        if (muxedCaptionFormats != null) {
            flags |= 0x20;
        } else {
            muxedCaptionFormats =
                    allowCea608
                            ? Collections.singletonList(
                            new Format.Builder().setSampleMimeType("application/cea-608").build())
                            : Collections.emptyList();
        }
        String codecs = format.codecs;
        // A null or empty codecs string adds neither bit; otherwise 2 is added when
        // Common.containsCodec reports no audio/mp4a-latm, and 4 when it reports no video/avc.
        if (!TextUtils.isEmpty(codecs)) {
            if (!Common.containsCodec(codecs, "audio/mp4a-latm")) {
                flags |= 2;
            }
            if (!Common.containsCodec(codecs, "video/avc")) {
                flags |= 4;
            }
        }
        return new PsExtractor(
                2,
                timestampAdjuster,
                new DefaultStreamInfo(flags, muxedCaptionFormats));
    }

    private static TsExtractor createTsExtractor(
            TimestampAdjuster timestampAdjuster,
            Format format,
            List<Format> muxedCaptionFormats) {
        // Bit 4 is set only when the format carries HLS track metadata with a non-empty
        // Instrument; a null caption list becomes empty.
        int esReaderFactoryFlags = hasHlsTrackMetadata(format) ? 4 : 0;

        if (muxedCaptionFormats == null) {
            muxedCaptionFormats = Collections.emptyList();
        }
        return new TsExtractor(esReaderFactoryFlags, timestampAdjuster, null, muxedCaptionFormats);
    }

    /**
     * Only the first HlsTrackMetadataEntry decides the result, and a format without metadata gives
     * false.
     */
    private static boolean hasHlsTrackMetadata(Format format) {
        Metadata metadata = format.metadata;
        if (metadata == null) {
            return false;
        }
        for (int i = 0; i < metadata.values(); i++) {
            Metadata.Entry entry = metadata.InstrumentAction(i);
            if (entry instanceof HlsTrackMetadataEntry) {
                return !((HlsTrackMetadataEntry) entry).Instrument.isEmpty();
            }
        }
        return false;
    }

    /**
     * An EOFException counts as no match, while other IOExceptions propagate out of create; the
     * finally block rewinds on every outcome so each candidate sniffs the same bytes.
     */
    private static boolean sniff(Extractor extractor, ExtractorInput input) throws IOException {
        try {
            return extractor.sniff(input);
        } catch (EOFException e) {
            return false;
        } finally {
            input.resetPeekPosition();
        }
    }
}
