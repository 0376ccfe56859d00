package o;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Strings serve as both identity and content. An edited string is seen as a removal plus an
 * insertion, never an in-place change.
 */
public final class StringListDiffCallback extends DiffUtil.Callback {
    public final List<String> newList;
    public final List<String> oldList;
    public final DiffOwner margin;

    public StringListDiffCallback(List<String> list, List<String> list2, DiffOwner owner) {
        this.oldList = list;
        this.newList = list2;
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
    public boolean areItemsTheSame(int i, int i2) {
        return Intrinsics.areEqual(this.oldList.get(i), this.newList.get(i2));
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public boolean areContentsTheSame(int i, int i2) {
        String str = this.oldList.get(i);
        String str2 = this.newList.get(i2);
        Intrinsics.checkNotNullParameter(this.margin, "this");
        return Intrinsics.areEqual(str, str2);
    }
}
