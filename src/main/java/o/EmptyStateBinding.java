/*
 * Data-binding base class that holds its layout's description text view and the bound
 * EmptyStateVm, and leaves setting that model to the subclass.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.social.model.EmptyStateVm;
import com.garmeza.design.textview.D11TextView;

/** Base of o.EmptyStateBindingImpl: the description view and the bound EmptyStateVm (variable 53). */
public abstract class EmptyStateBinding extends ViewDataBinding {
    public final D11TextView descriptionView;

    @Bindable
    protected EmptyStateVm emptyStateVm;

    protected EmptyStateBinding(Object bindingComponent, View root, int localFieldCount, D11TextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionView = descriptionView;
    }

    public abstract void setEmptyStateVm(EmptyStateVm emptyStateVm);
}
