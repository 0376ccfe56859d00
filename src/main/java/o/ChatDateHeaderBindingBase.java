package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ChatDateHeaderBinding (adapter_chat_date_header): the date, in epoch milliseconds, that
 * the header shows.
 */
public abstract class ChatDateHeaderBindingBase extends ViewDataBinding {
    @Bindable
    protected Long mDate;

    protected ChatDateHeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
