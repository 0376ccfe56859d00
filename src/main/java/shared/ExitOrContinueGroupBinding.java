/*
 * Abstract data-binding class for a layout with three CustomTextView children. It keeps final
 * references to those views and a bindable ExitOrContinueGroupVM, and concrete subclasses supply
 * setViewModel.
 */
package shared;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.ui.CustomTextView;

public abstract class ExitOrContinueGroupBinding extends ViewDataBinding {
    public final CustomTextView textView1;
    public final CustomTextView textView2;
    public final CustomTextView textView3;
    @Bindable
    protected ExitOrContinueGroupVM viewModel;

    public abstract void setViewModel(ExitOrContinueGroupVM viewModel);

    protected ExitOrContinueGroupBinding(Object obj, View view, int i, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3) {
        super(obj, view, i);
        this.textView1 = customTextView;
        this.textView2 = customTextView2;
        this.textView3 = customTextView3;
    }
}
