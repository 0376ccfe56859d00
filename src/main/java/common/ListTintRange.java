/*
 * Serves timed cues from two parallel lists: offsets holds ascending event times, and groups
 * holds, at the same index, the cues active from that time on. The lists must line up and offsets
 * must be sorted for the binary searches.
 */
package common;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

final class ListTintRange implements Subtitle {
    private final List<List<Cue>> groups;
    private final List<Long> offsets;

    public ListTintRange(List<List<Cue>> groups, List<Long> offsets) {
        this.groups = groups;
        this.offsets = offsets;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public int getNextEventTimeIndex(long offset) {
        // The offset is boxed so the List<Long> can be searched. An offset at or past the last
        // event gives size(), which is mapped to -1.
        int index = Util.binarySearchCeil(this.offsets, Long.valueOf(offset), false, false);
        return index >= this.offsets.size() ? -1 : index;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public int getEventTimeCount() {
        return this.offsets.size();
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public long getEventTime(int i) {
        // Rejects i outside 0 to getEventTimeCount() - 1.
        common.Preconditions.checkArgument(i >= 0);
        common.Preconditions.checkArgument(i < this.offsets.size());
        return this.offsets.get(i).longValue();
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public List<Cue> getCues(long offset) {
        int index = Util.binarySearchFloor(this.offsets, Long.valueOf(offset), true, false);
        // Returns the stored inner list itself, not a copy. Before the first offset the result is
        // an empty list.
        return index == -1 ? Collections.emptyList() : this.groups.get(index);
    }
}
