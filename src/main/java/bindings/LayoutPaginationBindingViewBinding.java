package bindings;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.app.dream11.chat.ui.PaginationVM;


/**
 * Binds layout_pagination_binding_view, the footer row of a paginated list: its progress bar shows
 * while the PaginationVM loads the next page. The view model is variable 53, as the footer adapter
 * and the chat window set it. It is observed whole (PaginationVM.setLoading notifies a change of
 * every property). Dirty bits: 1 is the view model, 2 a full rebind.
 */
public class LayoutPaginationBindingViewBinding extends o.LayoutPaginationBindingViewBinding {
    private long mDirtyFlags;

    public LayoutPaginationBindingViewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private LayoutPaginationBindingViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (ProgressBar) objArr[1]);
        this.mDirtyFlags = -1L;
        ((View) objArr[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (53 != i) {
            return false;
        }
        setViewModel((PaginationVM) obj);
        return true;
    }

    @Override
    public void setViewModel(PaginationVM paginationVM) {
        updateRegistration(0, paginationVM);
        this.viewModel = paginationVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PaginationVM paginationVM = this.viewModel;
        if ((j & 3) != 0) {
            boolean loading = paginationVM != null && paginationVM.isLoading();
            this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
