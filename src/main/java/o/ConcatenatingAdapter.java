package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/**
 * Adapters shown one after another as one list (o.HeaderFooterAdapter's header, body and footer): o.MergeAdapter,
 * with a row's span and sticky state asked of the adapter that shows it.
 */
class ConcatenatingAdapter extends MergeAdapter {

    void addAdapter(BaseAdapter adapter) {
        add(adapter);
    }

    void removeAdapter(BaseAdapter adapter) {
        remove(adapter);
    }

    /** The span of a row type is what the adapter showing the first row of that type says. */
    @Override
    public int getMSubSpanSize(int type, int spanCount) {
        for (int position = 0; position < getCount(); position++) {
            if (getItemLayoutType(position) == type) {
                return getSubAdapterAndDecodedPosition(position).subAdapter.getMSubSpanSize(type, spanCount);
            }
        }
        return super.getMSubSpanSize(type, spanCount);
    }

    @Override
    public BaseAdapter.StickyLevel getStickyLevel(int position) {
        if (position >= getCount()) {
            return BaseAdapter.StickyLevel.NONE;
        }
        SubAdapterPosition row = getSubAdapterAndDecodedPosition(position);
        return row.subAdapter.getStickyLevel(row.decodedPosition);
    }

    @Override
    public boolean shouldShowSticky(int position) {
        if (position >= getCount()) {
            return false;
        }
        SubAdapterPosition row = getSubAdapterAndDecodedPosition(position);
        return row.subAdapter.shouldShowSticky(row.decodedPosition);
    }
}
