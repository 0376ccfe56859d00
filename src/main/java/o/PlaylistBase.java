package o;

import androidx.media3.exoplayer.offline.FilterableManifest;

import java.util.Collections;
import java.util.List;

/**
 * The base of an HLS playlist (o/Playlist), as media3's HLS module (not served) has it: the
 * playlist's base URI, its tags and whether its segments are independent; a playlist copies itself
 * with only the streams that stream keys select.
 */
public abstract class PlaylistBase implements FilterableManifest<Object> {
    public final String baseUri;
    public final List<String> tags;
    public final boolean marker;

    protected PlaylistBase(String baseUri, List<String> tags, boolean marker) {
        this.baseUri = baseUri;
        this.tags = Collections.unmodifiableList(tags);
        this.marker = marker;
    }
}
