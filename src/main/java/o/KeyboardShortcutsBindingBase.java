package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of KeyboardShortcutsBinding: a layout that binds no variable and keeps no view field.
 */
public abstract class KeyboardShortcutsBindingBase extends ViewDataBinding {
    protected KeyboardShortcutsBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
