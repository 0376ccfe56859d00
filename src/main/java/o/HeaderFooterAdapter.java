/*
 * Shows a wrapped adapter between a header section and a footer section by putting all three into
 * one concatenating adapter. Item count, layout type, span size, binding and sticky queries are
 * all delegated to that adapter. A forwarding observer registered in the constructor sends changes
 * from inside the concatenation on to this adapter's observers. Headers and footers are added
 * later into their own concatenating adapters.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/**
 * Shows the wrapped adapter between a header and a footer adapter, all joined in one concatenating adapter.
 */
public class HeaderFooterAdapter extends BaseAdapter {
	private BaseAdapter adapter;
	private ConcatenatingAdapter concat = new ConcatenatingAdapter();
	private ConcatenatingAdapter header = new ConcatenatingAdapter();
	private ConcatenatingAdapter footer = new ConcatenatingAdapter();

	private RecyclerView.AdapterDataObserver createDataObserver() {
		return new ForwardingDataObserver(this);
	}

	public HeaderFooterAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		concat.addAdapter(header);
		concat.addAdapter(adapter);
		concat.addAdapter(footer);
		// Without this observer, changes in the header, wrapped or footer parts would not be
		// announced by this adapter, so views bound to it would not refresh.
		concat.registerAdapterDataObserver(createDataObserver());
	}

	@Override
	public int getItemLayoutType(int position) {
		return concat.getItemLayoutType(position);
	}

	@Override
	public int getMSubSpanSize(int type, int spanCount) {
		return concat.getMSubSpanSize(type, spanCount);
	}

	@Override
	public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
		concat.onBindVH(holder, position);
	}

	@Override
	public int getCount() {
		return concat.getCount();
	}

	@Override
	public StickyLevel getStickyLevel(int position) {
		return concat.getStickyLevel(position);
	}

	@Override
	public boolean shouldShowSticky(int position) {
		return concat.shouldShowSticky(position);
	}

	public BaseAdapter getAdapter(){
		return adapter;
	}

	/**
	 * An earlier header is not removed; each call adds another adapter to the header section.
	 */
	public void setHeader(BaseAdapter adapter) {
		header.addAdapter(adapter);
	}

	public void setFooter(BaseAdapter adapter) {
		footer.addAdapter(adapter);
	}

	public void removeFooter(BaseAdapter adapter){
		footer.removeAdapter(adapter);
	}

	public int getFooterItemCount(){
		// Counts only the footer section's items, not the header or wrapped items.
		return footer.getItemCount();
	}

}
