/*
 * Callback that receives the old and new entry lists of one change.
 */
package o;

import java.util.List;

public abstract interface ListDiffListener {
    public abstract void onListDiff(List<ListEntry> oldList, List<ListEntry> newList);
}
