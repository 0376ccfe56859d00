/*
 * Shows several BaseAdapters as one list by joining their rows. A flat position is walked through
 * the adapters in order, subtracting each adapter's count until it falls inside one, and the call
 * goes on with that adapter's local position. Each added adapter is registered with its own
 * ForwardingDataObserver, kept at the same index, so removal unregisters the matching one. Adding
 * or removing an adapter notifies a change to the whole data set.
 */
package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a primary adapter followed by extra adapters, one after another, as one list.
 */
class CompositeAdapter extends BaseAdapter {
    /**
     * adapters and observers are parallel lists: entry i of one pairs with entry i of the other.
     */
    private final List<BaseAdapter> adapters = new ArrayList<>();
    private final List<ForwardingDataObserver> observers = new ArrayList<>();

    CompositeAdapter(BaseAdapter primary) {
        addAdapter(primary);
    }

    void addAdapter(BaseAdapter adapter) {
        adapters.add(adapter);
        ForwardingDataObserver observer = new ForwardingDataObserver(this);
        observers.add(observer);
        adapter.registerAdapterDataObserver(observer);
        notifyDataSetChanged();
    }

    void removeAdapter(BaseAdapter adapter) {
        int index = adapters.indexOf(adapter);
        // Requiring index > 0 keeps the primary at index 0 and ignores an adapter that is not held
        // (-1).
        if (index > 0) {
            adapters.remove(index);
            adapter.unregisterAdapterDataObserver(observers.remove(index));
            notifyDataSetChanged();
        }
    }

    int getExtraAdapterCount() {
        // Leaves out the primary, so a composite holding only its primary reports 0.
        return adapters.size() - 1;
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
        // Example: with counts 3 and 4, position 5 is not below 3, so it becomes 2, and the second
        // adapter answers for its row 2.
        for (BaseAdapter adapter : adapters) {
            if (position < adapter.getCount()) {
                return adapter.getItemLayoutType(position);
            }
            position -= adapter.getCount();
        }
        // Only a position at or past getCount() gets here.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
        // A position outside the list binds nothing.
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
        // A position outside the list gets NONE, and shouldShowSticky below returns false.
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
