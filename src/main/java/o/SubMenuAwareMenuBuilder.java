/*
 * Menu builder whose submenus are ItemSubMenuBuilder instances, each tied to this menu and to the
 * item that opens it.
 */
package o;

import android.content.Context;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public class SubMenuAwareMenuBuilder extends MenuBuilder {
    public SubMenuAwareMenuBuilder(Context context) {
        super(context);
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder, android.view.Menu
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        // addInternal adds the item to this menu and returns it; the cast gives access to
        // setSubMenu.
        MenuItemImpl item = (MenuItemImpl) addInternal(groupId, itemId, order, title);
        ItemSubMenuBuilder subMenu = new ItemSubMenuBuilder(getContext(), this, item);
        // Linking the item to its submenu lets the item open it, and the same submenu is handed
        // back to the caller.
        item.setSubMenu(subMenu);
        return subMenu;
    }
}
