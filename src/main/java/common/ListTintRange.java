package common;

import java.util.Collections;
import java.util.List;

/**
 * groups.get(i) holds every mode that applies from offsets.get(i) onward. Both lists are parallel
 * and sorted by offset.
 */
final class ListTintRange implements TintRange {
    private final List<List<TintMode>> groups;
    private final List<Long> offsets;

    public ListTintRange(List<List<TintMode>> groups, List<Long> offsets) {
        this.groups = groups;
        this.offsets = offsets;
    }

    @Override // common.TintRange
    public int getNextIndex(long offset) {
        int index = SortedSearch.ceilIndex(this.offsets, Long.valueOf(offset), false, false);
        // Returns -1 when the search runs past the last offset.
        return index >= this.offsets.size() ? -1 : index;
    }

    @Override // common.TintRange
    public int size() {
        return this.offsets.size();
    }

    @Override // common.TintRange
    public long getOffset(int i) {
        // Rejects i outside 0 to size() - 1.
        common.Preconditions.checkArgument(i >= 0);
        common.Preconditions.checkArgument(i < this.offsets.size());
        return this.offsets.get(i).longValue();
    }

    @Override // common.TintRange
    public List<TintMode> getModesAt(long offset) {
        int index = SortedSearch.floorIndex(this.offsets, Long.valueOf(offset), true, false);
        // Returns the stored group list itself, so callers share it with this range.
        return index == -1 ? Collections.emptyList() : this.groups.get(index);
    }
}
