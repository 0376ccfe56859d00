/*
 * Wraps a primary adapter in a CompositeAdapter and delegates counts, layout types, binding and
 * sticky queries to it. A second adapter can be added to or removed from that wrapper. While
 * binding, it calls an OnLoadMoreListener when the item a set distance from the end is bound. An
 * observer built around this adapter is registered on the wrapper at construction.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class LoadMoreAdapter extends BaseAdapter {
    private LoadMoreAdapter.OnLoadMoreListener listener;
    private CompositeAdapter wrapper;
    /**
     * The default of 1 means the last item triggers loading. For example, with 20 items and a
     * threshold of 5, binding position 15 fires it.
     */
    private int threshold = 1;
    private BaseAdapter secondAdapter;

    public LoadMoreAdapter(BaseAdapter primary) {
        this(primary, null);
    }

    public LoadMoreAdapter(BaseAdapter primary, BaseAdapter secondAdapter) {
        this.secondAdapter = secondAdapter;
        wrapper = new CompositeAdapter(primary);
        wrapper.registerAdapterDataObserver(createObserver());
    }

    public void setSecondAdapterVisible(boolean active) {
        if (secondAdapter == null) return;
        if (active) {
            // The second adapter is added only when the wrapper holds no extra adapters, so
            // repeated calls with true do not add it twice.
            if (wrapper.getExtraAdapterCount() == 0)
                wrapper.addAdapter(secondAdapter);
        } else {
            wrapper.removeAdapter(secondAdapter);
        }
    }

    public void setOnLoadMoreListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    /**
     * A threshold of 0 never fires, since position count is never bound. Values above the count
     * never match either.
     */
    public void setThreshold(int remaining) {
        threshold = remaining;
    }

    @Override
    public int getItemLayoutType(int position) {
        return wrapper.getItemLayoutType(position);
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
        // Ask for more items once the item "threshold" places before the end is bound.
        if (position == getCount() - threshold && listener != null) {
            listener.onLoadMore();
        }

        // The check runs before delegating. It compares against the wrapper's count, which
        // includes the second adapter while it is shown.
        wrapper.onBindVH(holder, position);
    }

    @Override
    public int getCount() {
        return wrapper.getCount();
    }

    @Override
    public BaseAdapter.StickyLevel getStickyLevel(int position) {
        return wrapper.getStickyLevel(position);
    }

    @Override
    public boolean shouldShowSticky(int position) {
        return wrapper.shouldShowSticky(position);
    }

    private RecyclerView.AdapterDataObserver createObserver() {
        return new ForwardingDataObserver(this);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
