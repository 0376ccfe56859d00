/*
 * Serves timed cues from two parallel arrays: offsets holds ascending event times, and modes holds
 * the cue that starts at the same index. Lookups binary-search offsets, so both arrays must be the
 * same length and offsets must be sorted.
 */
package common;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.text.Subtitle;

import java.util.Collections;
import java.util.List;

final class ArrayTintRange implements Subtitle {
    private final Cue[] modes;
    private final long[] offsets;

    public ArrayTintRange(Cue[] modes, long[] offsets) {
        this.modes = modes;
        this.offsets = offsets;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public int getNextEventTimeIndex(long offset) {
        // Exclusive ceil search: with offsets {0, 1000, 2500}, an offset of 1000 gives 2, and 2500
        // gives 3, the length, which is mapped to -1 below.
        int index = Util.binarySearchCeil(this.offsets, offset, false, false);
        return index >= this.offsets.length ? -1 : index;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public int getEventTimeCount() {
        return this.offsets.length;
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public long getEventTime(int i) {
        // Rejects i outside 0 to getEventTimeCount() - 1.
        common.Preconditions.checkArgument(i >= 0);
        common.Preconditions.checkArgument(i < this.offsets.length);
        return this.offsets[i];
    }

    @Override // androidx.media3.extractor.text.Subtitle
    public List<Cue> getCues(long offset) {
        // Inclusive floor search: with those offsets, 1200 gives index 1 and -5 gives -1, meaning
        // before the first event. A slot holding Cue.EMPTY, compared by identity, also yields an
        // empty list.
        int index = Util.binarySearchFloor(this.offsets, offset, true, false);
        return (index == -1 || this.modes[index] == Cue.EMPTY) ? Collections.emptyList() : Collections.singletonList(this.modes[index]);
    }
}
