package o;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

/** The sub-menu that SubMenuAwareMenuBuilder hangs under an item (AppCompat's SubMenuBuilder). */
public class ItemSubMenuBuilder extends SubMenuBuilder {
    public ItemSubMenuBuilder(Context context, MenuBuilder parentMenu, MenuItemImpl item) {
        super(context, parentMenu, item);
    }
}
