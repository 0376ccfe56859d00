/*
 * A SubMenuBuilder that passes item-change notifications up to its parent menu.
 */
package app;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class PropagatingSubMenuBuilder extends androidx.appcompat.view.menu.SubMenuBuilder {
    public PropagatingSubMenuBuilder(Context context, MenuBuilder parentMenu, androidx.appcompat.view.menu.MenuItemImpl menuItemImpl) {
        super(context, parentMenu, menuItemImpl);
    }

    // Also notifies the parent menu when this submenu's items change.
    @Override
    public void onItemsChanged(boolean structureChanged) {
        // The submenu updates itself first, and then the parent gets the same structureChanged
        // flag.
        super.onItemsChanged(structureChanged);
        ((MenuBuilder) getParentMenu()).onItemsChanged(structureChanged);
    }
}
