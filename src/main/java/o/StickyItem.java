/*
 * List item that reports sticky level LEVEL_1 for every position; the position argument is not
 * consulted.
 */
package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public final class StickyItem<VM> extends BindingItem<VM> {
   public StickyItem(int viewType, VM viewModel) {
      super(viewType, viewModel);
   }

   @Override
   public BaseAdapter.StickyLevel getStickyLevel(int position) {
      return BaseAdapter.StickyLevel.LEVEL_1;
   }
}
