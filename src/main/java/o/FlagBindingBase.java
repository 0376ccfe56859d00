/*
 * Abstract data binding base whose only bindable variable is a nullable Boolean flag, stored by
 * the subclass through the abstract setFlag.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBindingBase extends ViewDataBinding {
    @Bindable
    protected Boolean flag;

    public abstract void setFlag(Boolean bool);

    protected FlagBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
