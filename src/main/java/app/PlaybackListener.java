package app;

import androidx.media3.common.ParserException;

/**
 * Only onSourceUpdate declares a checked exception.
 */
public interface PlaybackListener {
    void onPrepared();

    void onRelease();

    void onSeek(long j, int i);

    void onSourceUpdate(PacketData data) throws ParserException;

    void onTracksChanged(StreamOutput output, TrackIds.Generator idGenerator);
}
