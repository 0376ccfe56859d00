/*
 * Gives DiffUtil the sizes of an old and a new ActivityItem list, and compares items by position,
 * so a RecyclerView adapter can work out minimal updates. Two items count as the same item when
 * they are plainly equal. Whether their contents match is decided by the injected comparator,
 * which must be an ActivityItemComparator at runtime.
 */
package app;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityDiffCallback extends DiffUtil.Callback {
    public final List<ActivityItem> newList;
    public final List<ActivityItem> oldList;
    public final ItemComparator comparator;

    public ActivityDiffCallback(List<ActivityItem> oldList, List<ActivityItem> newList, ItemComparator comparator) {
        this.oldList = oldList;
        this.newList = newList;
        this.comparator = comparator;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so item
        // identity rests on ActivityItem's equals.
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ActivityItem oldItem = this.oldList.get(oldItemPosition);
        ActivityItem newItem = this.newList.get(newItemPosition);
        ItemComparator itemComparator = this.comparator;
        // The cast throws ClassCastException if the constructor was given a different
        // ItemComparator implementation. DiffUtil only asks this for pairs that areItemsTheSame
        // has already matched.
        return ((ActivityItemComparator) itemComparator).areContentsSame(oldItem, newItem);
    }
}
