/*
 * Maps the title and two buttons and sends cancel and block taps to the Kotlin functions of the
 * current BlockUserBottomSheetVM. On rebind it formats the title with the team name.
 * setBlockUserVm stores the model, marks bit 1 and requests a rebind. Nothing in the model is
 * observed, so a later team name shows only after the model is set again or invalidateAll runs.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BlockUserBottomSheetVM;

/**
 * Binds bottomsheet_block_user, the block sheet: whom it blocks (the team name), a cancel and a
 * block choice that go to the sheet's page. The page is variable 4 (blockUserVm), as the sheet sets
 * it. Dirty bits: 1 is a new page, 2 a full rebind.
 */
public class BottomsheetBlockUserBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView cancel;
    public final TextView block;
    protected BlockUserBottomSheetVM blockUserVm;
    /**
     * The -1 start is overwritten with 2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public BottomsheetBlockUserBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private BottomsheetBlockUserBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // 0 observer slots, since no observable is ever registered.
        super(bindingComponent, root, 0);
        title = (TextView) views[1];
        cancel = (TextView) views[2];
        block = (TextView) views[3];
        // Every mapped slot is cast and cleared, so each of the four must hold a view.
        for (Object view : views) {
            ((View) view).setTag(null);
        }
        // The listeners read blockUserVm at tap time, so taps before a model is set are dropped.
        cancel.setOnClickListener(v -> {
            if (blockUserVm != null) blockUserVm.getOnCancelClick().invoke();
        });
        block.setOnClickListener(v -> {
            if (blockUserVm != null) blockUserVm.getOnBlockClick().invoke();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 is taken; any other id returns false without touching the flags.
        if (4 != variableId) {
            return false;
        }
        setBlockUserVm((BlockUserBottomSheetVM) variable);
        return true;
    }

    public void setBlockUserVm(BlockUserBottomSheetVM blockUserVm) {
        this.blockUserVm = blockUserVm;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared in one locked step.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: after setBlockUserVm the flags are 1 and 1 & 3 is nonzero, so the title is
        // built from block_user_title with the team name as its format argument. With no model the
        // title keeps its current text.
        if ((dirtyFlags & 3L) != 0L && blockUserVm != null) {
            title.setText(getRoot().getResources().getString(com.app.dream11Pro.R.string.block_user_title, blockUserVm.getTeamName()));
        }
    }
}
