/*
 * Abstract data binding base for a pagination indicator. It has a public progress bar and a
 * bindable PaginationVM that subclasses set through setViewModel.
 */
package o;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.PaginationVM;

public abstract class PaginationBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    @Bindable
    protected PaginationVM viewModel;

    public abstract void setViewModel(PaginationVM paginationVM);

    protected PaginationBinding(Object obj, View view, int i, ProgressBar progressBar) {
        super(obj, view, i);
        this.progressBar = progressBar;
    }
}
