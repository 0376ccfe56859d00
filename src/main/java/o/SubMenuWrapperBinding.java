/*
 * Abstract data-binding base for generated subclasses, holding a bindable SubMenuItem and passing
 * constructor arguments to ViewDataBinding.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SubMenuWrapperBinding extends ViewDataBinding {

    @Bindable
    protected SubMenuItem item;

    protected SubMenuWrapperBinding(Object obj, View view, int newFields) {
        super(obj, view, newFields);
    }
}
