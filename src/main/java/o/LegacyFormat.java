package o;

import androidx.media3.common.DrmInitData;

import java.util.List;
import java.util.Map;

/**
 * Adds no fields or behavior. Every argument goes unchanged, in the same order, to the
 * MultivariantPlaylist constructor.
 */
@Deprecated
public final class LegacyFormat extends MultivariantPlaylist {
    @Deprecated
    public LegacyFormat(String str, List<String> list, List<MultivariantPlaylist.Variant> list2, List<MultivariantPlaylist.Rendition> list3, List<MultivariantPlaylist.Rendition> list4, List<MultivariantPlaylist.Rendition> list5, List<MultivariantPlaylist.Rendition> list6, TrackFormat format, List<TrackFormat> list7, boolean z, Map<String, String> map, List<DrmInitData> list8) {
        super(str, list, list2, list3, list4, list5, list6, format, list7, z, map, list8);
    }
}
