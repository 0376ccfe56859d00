/*
 * Base for a generated data binding whose layout root is a ConstraintLayout. It exposes that root
 * and a bindable SubMenuItem field for subclasses to fill.
 */
package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SubMenuItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout root;
    @Bindable
    protected SubMenuItem item;

    protected SubMenuItemBindingBase(Object bindingComponent, View view, int i, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, i);
        this.root = constraintLayout;
    }
}
