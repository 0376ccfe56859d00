/*
 * Abstract data binding base with two bindable String variables, title and subtitle, each with an
 * abstract setter for subclasses to implement.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StringPairBindingBase extends ViewDataBinding {
    @Bindable
    protected String subtitle;
    @Bindable
    protected String title;

    public abstract void setSubtitle(String str);

    public abstract void setTitle(String str);

    protected StringPairBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
