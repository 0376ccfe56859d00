package com.app.dream11.chat.ui;

import androidx.databinding.BaseObservable;

/**
 * The state of a list's pagination footer: whether the next page is loading.
 */
public class PaginationVM extends BaseObservable {
    private boolean loading;
    private boolean hasMoreData;

    public boolean getLoading() {
        return loading;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyChange();
    }

    /** Whether another page can be loaded past this footer. */
    public boolean getHasMoreData() {
        return hasMoreData;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        notifyChange();
    }
}
