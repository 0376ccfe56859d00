/*
 * Binds one String variable, set through setText, to the CustomChipTextView that is the layout
 * root. Nothing is observed, so the chip's text changes only after setText or invalidateAll has
 * set a bit and the rebind runs.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmeza.design.chip.CustomChipTextView;

public class SingleChoiceChipBindingImpl extends SingleChoiceChipBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;
    private final CustomChipTextView chipTextView;

    public SingleChoiceChipBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // No ids are mapped; the root chip is the only slot.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private SingleChoiceChipBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0);
        this.chipTextView = (CustomChipTextView) objArr[0];
        this.chipTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 1 new text, 2 full rebind. Either one makes executeBindings write the text.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 82 is the only variable id accepted. Any other id returns false.
        if (82 != i) {
            return false;
        }
        setText((String) obj);
        return true;
    }

    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String str = this.text;
        if ((j & 3) != 0) {
            // The text, possibly null, is written on every pass with a dirty bit.
            // TextViewBindingAdapter.setText skips the update when the content has not changed.
            TextViewBindingAdapter.setText(this.chipTextView, str);
        }
    }
}
