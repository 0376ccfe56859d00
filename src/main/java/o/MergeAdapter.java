/*
 * Joins the rows of child adapters into one list, in the order the children are kept. A list
 * position is mapped to a child by subtracting each earlier child's row count until it falls
 * inside one; the total count is summed again on every call. One shared observer is registered on
 * every child added and unregistered on removal; any change in a child redraws the whole list.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows several adapters one after another as one list (the chat list: the pending requests, the
 * banner, the empty state, the chats, the suggested people). Adapters can be added at a place and
 * taken out again; any change in one of them redraws the list.
 */
public class MergeAdapter extends BaseAdapter {
    /**
     * The order of this list is the display order of the rows.
     */
    private final List<BaseAdapter> adapters = new ArrayList<>();
    /**
     * Each child event becomes a full refresh because the child reports positions in its own
     * numbering, and these are not moved by the rows of earlier children.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public void add(BaseAdapter adapter) {
        addAt(adapter, adapters.size());
    }

    public void addAt(BaseAdapter adapter, int index) {
        // The index is capped at the size, so a large index appends. Example: with two children,
        // addAt(x, 5) inserts at 2. A negative index makes ArrayList throw.
        adapters.add(Math.min(index, adapters.size()), adapter);
        // RecyclerView throws if an observer is registered twice, so an adapter can be added only
        // once at a time.
        adapter.registerAdapterDataObserver(observer);
        notifyDataSetChanged();
    }

    public void remove(BaseAdapter adapter) {
        // The observer is unregistered only when the adapter was present, so removing an absent
        // adapter does nothing.
        if (adapters.remove(adapter)) {
            adapter.unregisterAdapterDataObserver(observer);
            notifyDataSetChanged();
        }
    }

    public boolean contains(BaseAdapter adapter) {
        return adapters.contains(adapter);
    }

    @Override
    public int getCount() {
        int count = 0;
        for (BaseAdapter adapter : adapters) {
            count += adapter.getCount();
        }
        return count;
    }

    @Override
    public int getItemLayoutType(int position) {
        // Example: with child counts 2, 0 and 3, position 4 goes to 2 after the first child, stays
        // 2 after the empty one, and becomes row 2 of the third child.
        for (BaseAdapter adapter : adapters) {
            if (position < adapter.getCount()) {
                return adapter.getItemLayoutType(position);
            }
            position -= adapter.getCount();
        }
        // Positions at or beyond the total count throw.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
        // Unlike the lookups above, a position out of range binds nothing and does not throw.
        for (BaseAdapter adapter : adapters) {
            if (position < adapter.getCount()) {
                adapter.onBindVH(holder, position);
                return;
            }
            position -= adapter.getCount();
        }
    }

    /** The adapter that shows the row at [position], and the row's position within that adapter. */
    public SubAdapterPosition getSubAdapterAndDecodedPosition(int position) {
        for (BaseAdapter adapter : adapters) {
            if (position < adapter.getCount()) {
                // The decoded position is in the child's own numbering, the one its onBindVH
                // expects.
                return new SubAdapterPosition(adapter, position);
            }
            position -= adapter.getCount();
        }
        throw new IndexOutOfBoundsException();
    }

    public static final class SubAdapterPosition {
        public final BaseAdapter subAdapter;
        public final int decodedPosition;

        SubAdapterPosition(BaseAdapter subAdapter, int decodedPosition) {
            this.subAdapter = subAdapter;
            this.decodedPosition = decodedPosition;
        }
    }
}
