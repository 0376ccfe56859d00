/*
 * Binds a nullable Long date to the text view inside a date-header frame. setDate, or setVariable
 * with id 53, stores the value and sets dirty bit 1. invalidateAll sets bit 2. The next
 * executeBindings passes the value to CustomTextView.setDateHeader when either bit is set. The
 * flags are read and cleared under the instance lock, so a change that arrives during a pass is
 * kept for the next one.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

public class ChatDateHeaderBinding extends ChatDateHeaderBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final CustomTextView mboundView1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        sViewsWithIds = null;
    }

    public ChatDateHeaderBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings gathers the layout's two bound views into an array: index 0 is the root
        // frame and index 1 is the text view.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ChatDateHeaderBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        ((FrameLayout) objArr[0]).setTag(null);
        CustomTextView customTextView = (CustomTextView) objArr[1];
        this.mboundView1 = customTextView;
        customTextView.setTag(null);
        setRootTag(view);
        // Replaces the all-ones start value with bit 2, which queues a first pass even when no
        // date has been set.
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
        setDate((Long) obj);
        return true;
    }

    public void setDate(Long l) {
        this.mDate = l;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Long l = this.mDate;
        // Mask 3 covers bit 1 (date set) and bit 2 (full invalidation). For example, after
        // invalidateAll j is 2 and 2 & 3 is 2, so the header is bound even if setDate was never
        // called, and it receives null.
        if ((j & 3) != 0) {
            CustomTextView.setDateHeader(this.mboundView1, l);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
