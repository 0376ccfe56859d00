/*
 * Lets DiffUtil compare two lists of strings, matching both identity and contents by null-safe
 * equality of the strings at the given positions.
 */
package o;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StringListDiffCallback extends DiffUtil.Callback {
    public final List<String> newList;
    public final List<String> oldList;
    public final DiffOwner margin;

    public StringListDiffCallback(List<String> oldList, List<String> newList, DiffOwner owner) {
        this.oldList = oldList;
        this.newList = newList;
        this.margin = owner;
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
        return Intrinsics.areEqual(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        String oldItem = this.oldList.get(oldItemPosition);
        String newItem = this.newList.get(newItemPosition);
        // Throws if the owner passed to the constructor was null; the check runs only here, so it
        // surfaces only when DiffUtil first compares contents.
        Intrinsics.checkNotNullParameter(this.margin, "this");
        // Gives the same answer as areItemsTheSame, so matched items never count as changed and
        // DiffUtil reports only inserts, removals and moves.
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
