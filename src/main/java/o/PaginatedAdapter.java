/*
 * Gates the load-more callback behind one enabled flag, which also sets whether the second
 * (footer) adapter shows.
 */
package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/**
 * A LoadMoreAdapter that pages only while enabled; enabling it also shows its footer adapter.
 */
public class PaginatedAdapter extends LoadMoreAdapter {
    /**
     * Starts false, so no load reaches the listener until setEnabled(true) is called.
     */
    private boolean enabled;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public PaginatedAdapter(BaseAdapter primary) {
        super(primary);
    }

    public PaginatedAdapter(BaseAdapter primary, BaseAdapter footer) {
        super(primary, footer);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        // The wrapper reads enabled at each call, so later disabling stops loads without
        // registering again; a null listener clears the callback.
        setOnLoadMoreListener(listener == null ? null : () -> {
            if (enabled) {
                listener.onLoadMore();
            }
        });
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        setSecondAdapterVisible(enabled);
    }
}
