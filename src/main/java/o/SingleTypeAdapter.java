/*
 * Adapter that always reports exactly one item, whose layout type is fixed at construction.
 * Binding leaves the view holder untouched.
 */
package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class SingleTypeAdapter extends BaseAdapter
{
    private int viewType;
    
    @Override
    public int getItemLayoutType(final int n) {
        return this.viewType;
    }
    
    @Override
    public int getCount() {
        return 1;
    }
    
    @Override
    public void onBindVH(final BaseAdapter.ViewHolder viewHolder, final int n) {
    }
    
    public SingleTypeAdapter(final int viewType) {
        this.viewType = viewType;
    }
}
