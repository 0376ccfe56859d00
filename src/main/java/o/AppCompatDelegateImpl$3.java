package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base whose only variable is a nullable Boolean flag.
 */
public abstract class AppCompatDelegateImpl$3 extends ViewDataBinding {
    @Bindable
    protected Boolean flag;

    public abstract void setFlag(Boolean bool);

    protected AppCompatDelegateImpl$3(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
