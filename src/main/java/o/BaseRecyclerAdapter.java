/*
 * An adapter section that always shows exactly one row of the layout given at construction.
 */
package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/**
 * One row of a single layout; subclasses bind it.
 */
public class BaseRecyclerAdapter extends BaseAdapter {
    private final int layout;

    public BaseRecyclerAdapter() {
        // Without an argument the layout id is 0.
        this(0);
    }

    public BaseRecyclerAdapter(int layout) {
        this.layout = layout;
    }

    @Override
    public int getItemLayoutType(int position) {
        return layout;
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
    }
}
