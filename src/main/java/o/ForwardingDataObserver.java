/*
 * Relays each change notification from an observed adapter to a target adapter with the same
 * positions and counts, so observers of the target hear about the change too.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

class ForwardingDataObserver extends RecyclerView.AdapterDataObserver {
	
	/**
	 * The target of every forwarded notification, fixed at construction.
	 */
	final BaseAdapter adapter;

	ForwardingDataObserver(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onChanged() {
		// Each handler runs the superclass hook first and then forwards; this one marks the
		// target's whole data set as changed.
		super.onChanged();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemRangeChanged(int positionStart, int itemCount) {
		super.onItemRangeChanged(positionStart, itemCount);
		adapter.notifyItemRangeChanged(positionStart, itemCount);
	}

	@Override
	public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
		super.onItemRangeChanged(positionStart, itemCount, payload);
		// This overload keeps the payload, so the target can do a partial rebind of the affected
		// items.
		adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
	}

	@Override
	public void onItemRangeInserted(int positionStart, int itemCount) {
		super.onItemRangeInserted(positionStart, itemCount);
		// Inserted and removed ranges pass through unchanged, so positions in the source map one
		// to one onto the target.
		adapter.notifyItemRangeInserted(positionStart, itemCount);
	}

	@Override
	public void onItemRangeRemoved(int positionStart, int itemCount) {
		super.onItemRangeRemoved(positionStart, itemCount);
		adapter.notifyItemRangeRemoved(positionStart, itemCount);
	}

	@Override
	public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
		super.onItemRangeMoved(fromPosition, toPosition, itemCount);
		adapter.notifyItemMoved(fromPosition, toPosition);
	}
}
