package o;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;

import java.util.List;
import java.util.Map;

/**
 * Adds no fields or behavior. Every argument goes unchanged, in the same order, to the
 * Playlist constructor.
 */
@Deprecated
public final class LegacyFormat extends Playlist {
    @Deprecated
    public LegacyFormat(String str, List<String> list, List<Playlist.Variant> list2, List<Playlist.Rendition> list3, List<Playlist.Rendition> list4, List<Playlist.Rendition> list5, List<Playlist.Rendition> list6, Format format, List<Format> list7, boolean z, Map<String, String> map, List<DrmInitData> list8) {
        super(str, list, list2, list3, list4, list5, list6, format, list7, z, map, list8);
    }
}
