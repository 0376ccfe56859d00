package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/**
 * Repeats each change notification from the observed adapter on the given adapter, passing the
 * positions through unchanged. This keeps the given adapter's own observers in step.
 */
class ForwardingDataObserver extends RecyclerView.AdapterDataObserver {
    final BaseAdapter adapter;

    ForwardingDataObserver(BaseAdapter baseAdapter) {
        this.adapter = baseAdapter;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onChanged() {
        // The super calls come first, then the same range is announced again on the target
        // adapter.
        super.onChanged();
        this.adapter.notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        this.adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        // The payload is forwarded as well, so partial rebinds still reach the target adapter.
        this.adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        this.adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        this.adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        // Only the from and to positions are forwarded here.
        this.adapter.notifyItemMoved(fromPosition, toPosition);
    }
}
