package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapters shown one after another as one list (o.fillKeyPositions' header, body and footer); unlike
 * o.CompositeAdapter it has no first adapter that stays, so any added adapter can be removed.
 */
class addKeyPosition extends BaseAdapter {
    private final List<BaseAdapter> adapters = new ArrayList<>();

    void addAdapter(BaseAdapter adapter) {
        adapters.add(adapter);
        adapter.registerAdapterDataObserver(new ForwardingDataObserver(this));
        notifyDataSetChanged();
    }

    void removeAdapter(BaseAdapter adapter) {
        if (adapters.remove(adapter)) {
            notifyDataSetChanged();
        }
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
        for (BaseAdapter adapter : adapters) {
            if (position < adapter.getCount()) {
                return adapter.getItemLayoutType(position);
            }
            position -= adapter.getCount();
        }
        throw new IndexOutOfBoundsException();
    }

    /** The span of a row type is what the first adapter showing rows of that type says. */
    @Override
    public int getMSubSpanSize(int type, int spanCount) {
        for (BaseAdapter adapter : adapters) {
            for (int position = 0; position < adapter.getCount(); position++) {
                if (adapter.getItemLayoutType(position) == type) {
                    return adapter.getMSubSpanSize(type, spanCount);
                }
            }
        }
        return super.getMSubSpanSize(type, spanCount);
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
        for (BaseAdapter adapter : adapters) {
            if (position < adapter.getCount()) {
                adapter.onBindVH(holder, position);
                return;
            }
            position -= adapter.getCount();
        }
    }

    @Override
    public BaseAdapter.StickyLevel getStickyLevel(int position) {
        for (BaseAdapter adapter : adapters) {
            if (position < adapter.getCount()) {
                return adapter.getStickyLevel(position);
            }
            position -= adapter.getCount();
        }
        return BaseAdapter.StickyLevel.NONE;
    }

    @Override
    public boolean shouldShowSticky(int position) {
        for (BaseAdapter adapter : adapters) {
            if (position < adapter.getCount()) {
                return adapter.shouldShowSticky(position);
            }
            position -= adapter.getCount();
        }
        return false;
    }
}
