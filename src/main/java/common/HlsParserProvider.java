/*
 * Factory that hands out HLS playlist parsers, either a plain one or one built from a master
 * playlist and the previous media playlist. Each call returns a new parser instance.
 */
package common;

import com.fentavio.storyly.exoplayer2.hls.playlist.HlsPlaylistParser;

public final class HlsParserProvider implements PlaylistParserFactory {
    @Override
    public ParsingTask.Parser<PlaylistData> createPlaylistParser() {
        return new HlsPlaylistParser();
    }

    @Override
    public ParsingTask.Parser<PlaylistData> createPlaylistParser(MasterPlaylistData masterPlaylist, MediaPlaylistData previousMediaPlaylist) {
        return new HlsPlaylistParser(masterPlaylist, previousMediaPlaylist);
    }
}
