package common;

import androidx.media3.common.util.Log;

/**
 * The warning that the AVI stream header (common.AviStreamHeader.getKind) logs for a stream type it
 * does not know.
 */
final class MediaWarnings {
    private MediaWarnings() {
    }

    static void warnUnsupported() {
        Log.w("AviStreamHeader", "Found unsupported streamType");
    }
}
