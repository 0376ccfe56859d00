package common;

import java.util.Collections;
import java.util.List;

/**
 * modes[i] applies from offsets[i] onward. Both arrays are parallel, and offsets must be sorted
 * for the searches.
 */
final class ArrayTintRange implements TintRange {
    private final TintMode[] modes;
    private final long[] offsets;

    public ArrayTintRange(TintMode[] modes, long[] offsets) {
        this.modes = modes;
        this.offsets = offsets;
    }

    @Override // common.TintRange
    public int getNextIndex(long offset) {
        int index = SortedSearch.ceilIndex(this.offsets, offset, false, false);
        // Returns -1 when the search runs past the last offset.
        return index >= this.offsets.length ? -1 : index;
    }

    @Override // common.TintRange
    public int size() {
        return this.offsets.length;
    }

    @Override // common.TintRange
    public long getOffset(int i) {
        // Rejects i outside 0 to size() - 1.
        common.Preconditions.checkArgument(i >= 0);
        common.Preconditions.checkArgument(i < this.offsets.length);
        return this.offsets[i];
    }

    @Override // common.TintRange
    public List<TintMode> getModesAt(long offset) {
        int index = SortedSearch.floorIndex(this.offsets, offset, true, false);
        // An EMPTY mode returns an empty list, the same as an offset before the first entry.
        return (index == -1 || this.modes[index] == TintMode.EMPTY) ? Collections.emptyList() : Collections.singletonList(this.modes[index]);
    }
}
