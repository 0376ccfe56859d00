/*
 * Abstract data-binding base that adds one bindable protected string value for generated
 * subclasses.
 */
package o;

import android.view.View;

public abstract class BaseDataBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected String value;

    protected BaseDataBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
