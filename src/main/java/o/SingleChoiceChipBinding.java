/*
 * Abstract data binding base whose one bindable variable is a String shown by the implementation.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SingleChoiceChipBinding extends ViewDataBinding {
    @Bindable
    protected String text;

    protected SingleChoiceChipBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
