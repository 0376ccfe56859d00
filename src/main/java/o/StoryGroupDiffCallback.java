/*
 * Supplies DiffUtil with the old and new story group lists so that it can work out list updates.
 * Item identity compares ids, while content equality is handed to the listener.
 */
package o;

import androidx.recyclerview.widget.DiffUtil;

import com.fentavio.storyly.storylylist.StorylyListRecyclerView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StoryGroupDiffCallback extends DiffUtil.Callback {
    public final List<StoryGroupItem> oldItems;
    public final List<StoryGroupItem> newItems;
    public final StorylyListRecyclerView.valueOf listener;

    public StoryGroupDiffCallback(List<StoryGroupItem> oldItems, List<StoryGroupItem> newItems, StorylyListRecyclerView.valueOf listener) {
        super();
        this.oldItems = oldItems;
        this.newItems = newItems;
        this.listener = listener;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        // The listener is cast to StorylyListRecyclerView.values, so any other implementation
        // throws ClassCastException.
        return ((StorylyListRecyclerView.values) this.listener).InstrumentAction(this.oldItems.get(oldPosition), this.newItems.get(newPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        // A null entry yields a null id, so two null items, or two items with null ids, count as
        // the same item.
        String oldId = this.oldItems.get(oldPosition) == null ? null : this.oldItems.get(oldPosition).id;
        String newId = this.newItems.get(newPosition) == null ? null : this.newItems.get(newPosition).id;
        return Intrinsics.areEqual(oldId, newId);
    }

    @Override
    public final int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldItems.size();
    }
}
