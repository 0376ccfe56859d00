/*
 * Bind listener that ignores position and payload and passes each view holder to
 * ItemBindings.bind.
 */
package app;

public final class DefaultItemBinder implements ItemBindListener {

    @Override
    public final void onItemBind(ItemViewHolder viewHolder, int position, Object payload) {
        ItemBindings.bind(viewHolder);
    }

}
