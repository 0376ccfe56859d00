/*
 * Abstract data-binding base for a layout that exposes one bindable text property to its generated
 * subclass.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {
    @Bindable
    protected String text;

    protected TextBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
