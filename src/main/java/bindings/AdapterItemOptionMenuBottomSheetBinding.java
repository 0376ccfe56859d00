/*
 * Maps three views, sends a tap on the container to the current PopupMenuItem's onClick, and
 * writes the item's title and icon on rebind. Two variable ids lead to the same setModel, which
 * marks bit 1 and requests a rebind. executeBindings clears the flags under the lock and writes
 * the views only when a bit is set and an item is present. The item is not observed, so later
 * changes to it need a new setModel or invalidateAll.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import common.PopupMenuItem;

/**
 * Binds adapter_item_option_menu_bottom_sheet, one row of a menu sheet (the chat list's
 * start-a-chat menu): the item's icon and title, and a tap on the row hands the item to its
 * listener (PopupMenuItem.onClick). The sheet sets the item as
 * variable 49 (model); the chat window's menu (item_popup_menu) as BR.menu. Dirty bits: 1 is the item, 2 a full rebind.
 */
public class AdapterItemOptionMenuBottomSheetBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView title;
    private PopupMenuItem mModel;
    private long mDirtyFlags;

    public AdapterItemOptionMenuBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private AdapterItemOptionMenuBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The -1 is replaced by 2 when the constructor ends in invalidateAll.
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout) bindings[0];
        this.icon = (ImageView) bindings[1];
        this.title = (TextView) bindings[2];
        this.container.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        // Reads mModel at tap time, so a tap before any item is set is dropped.
        this.container.setOnClickListener(view -> {
            PopupMenuItem model = this.mModel;
            if (model != null) {
                model.onClick();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts 49 or BR.menu, so one binding serves both callers. Any other id returns false
        // and leaves the item as it was.
        if (49 != variableId && com.app.dream11Pro.BR.menu != variableId) {
            return false;
        }
        setModel((PopupMenuItem) variable);
        return true;
    }

    /**
     * Stores the item without registering it, then marks bit 1 so the next pass rewrites title and
     * icon.
     */
    public void setModel(PopupMenuItem model) {
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies 49 even when the item arrived under BR.menu.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a setModel during binding marks a
        // fresh pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PopupMenuItem model = this.mModel;
        // Example: after setModel the flags are 1 and 1 & 3 is 1, so title and icon update. A null
        // item leaves the last ones shown.
        if ((dirtyFlags & 3L) != 0 && model != null) {
            this.title.setText(model.getTitle());
            // getDrawable is used as a resource id here.
            this.icon.setImageResource(model.getDrawable());
        }
    }
}
