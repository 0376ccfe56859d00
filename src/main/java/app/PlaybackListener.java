/*
 * Callback interface for prepare, release, seek, source data and track changes. Only
 * onSourceUpdate may throw ParserException.
 */
package app;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorOutput;

import androidx.media3.common.ParserException;

public interface PlaybackListener {
    void onPrepared();

    void onRelease();

    void onSeek(long j, int i);

    void onSourceUpdate(ParsableByteArray data) throws ParserException;

    void onTracksChanged(ExtractorOutput output, IconCache.IdGenerator idGenerator);
}
