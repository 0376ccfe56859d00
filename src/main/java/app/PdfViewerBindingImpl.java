/*
 * Data binding for a PDF viewer layout that shows or hides a progress bar from the loading field
 * of a bound PdfViewerState. Setting the state or a change to its fields sets dirty bits under a
 * lock; executeBindings reads and clears them, re-registers the loading field and applies its
 * value.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.app.dream11.pdfviewer.ZoomView;

import o.PdfViewerBinding;


public class PdfViewerBindingImpl extends PdfViewerBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to their slots in the bound view array: pdfView to 2 and pdfContainer to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0: loading field changed, bit 1: state changed, bit 2: full rebind.
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.pdfView, 2);
        sViewsWithIds.put(R.id.pdfContainer, 3);
    }

    public PdfViewerBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 4 is the size of the view array: slot 0 is the root FrameLayout, slot 1 the progress
        // bar, and slots 2 and 3 come from sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, includedLayouts, sViewsWithIds));
    }

    private PdfViewerBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 2 passed up is the number of observable registration slots: slot 0 for the loading
        // field and slot 1 for the state.
        super(dataBindingComponent, view, 2, (LinearLayout) objArr[3], (ZoomView) objArr[2], (ProgressBar) objArr[1]);
        ((FrameLayout) objArr[0]).setTag((Object) null);
        this.progressBar.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 sets only the full-rebind bit, which still falls within the mask that
            // executeBindings checks.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Only variable id 63, the same id that setState notifies, is handled; any other id
        // returns false.
        if (63 != i) {
            return false;
        }
        setState((PdfViewerState) obj);
        return z;
    }

    public void setState(PdfViewerState pdfViewerState) {
        // Slot 1 watches the state object itself; the loading field is watched through slot 0,
        // registered in executeBindings.
        updateRegistration(1, pdfViewerState);
        this.viewState = pdfViewerState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    /**
     * i is the registration slot and i2 is the changed field id; each handler marks the binding
     * dirty only for id 0.
     */
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onStateFieldChanged(i2);
            case 1:
                return onStateChanged(i2);
            default:
                return false;
        }
    }

    private boolean onStateFieldChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onStateChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // The flags are read and cleared under the lock, so a change arriving during binding
            // sets new bits for another pass.
            this.dirtyFlags = 0;
        }
        PdfViewerState pdfViewerState = this.viewState;
        Boolean bool = null;
        androidx.databinding.ObservableField<Boolean> observableField = null;
        // 7 covers all three dirty bits, so any change re-reads the loading field.
        if ((j & 7) != 0) {
            if (pdfViewerState != null) {
                observableField = pdfViewerState.getLoading();
            }
            // Re-registering slot 0 on each pass moves observation to the current state's loading
            // field, or clears it when the state or the field is null.
            updateRegistration(0, observableField);
            if (observableField != null) {
                bool = (Boolean) observableField.get();
            }
        }
        if ((j & 7) != 0) {
            // bool is null when there is no state or no loading field, and is passed on as null.
            common.BindingAdaptersKt.setVisibility((View) this.progressBar, bool);
        }
    }
}
