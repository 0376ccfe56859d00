package com.instabug.featuresrequest.listeners;

/** Told when the list's sort changes: by votes (top) or by last update. */
public interface SortChangeListener {
    void onSortChanged(boolean sortedByTop);
}
