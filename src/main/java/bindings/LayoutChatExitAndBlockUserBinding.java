/*
 * Maps the band's three text views into the inherited fields of ExitOrContinueGroupBinding, then
 * binds the title text and the two buttons' click functions from an ExitOrContinueGroupVM. Two
 * observables are tracked, each with its own dirty bit: the model at local id 1 and its title
 * field at local id 0. A title change rewrites only the text, while a new or changed model also
 * rebinds the clicks. Clicks are installed through setOnClick during binding rather than by
 * listeners in the constructor.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.ui.CustomTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import shared.ExitOrContinueGroupBinding;

/**
 * Binds layout_chat_exit_and_block_user, the band of a group chat that asks a member added by
 * someone else whether to stay: the title names the inviter, the two buttons exit or continue.
 * The view model is variable 17 (exitOrContinueGroupVM). Dirty bits: 1 the title field, 2 the view
 * model, 4 a full rebind.
 */
public class LayoutChatExitAndBlockUserBinding extends ExitOrContinueGroupBinding {
    private long mDirtyFlags;

    public LayoutChatExitAndBlockUserBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private LayoutChatExitAndBlockUserBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Two observer slots: 0 for the title field, 1 for the model.
        super(dataBindingComponent, view, 2, (CustomTextView) objArr[1], (CustomTextView) objArr[2], (CustomTextView) objArr[3]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) objArr[0]).setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full rebind; it satisfies both masks used in executeBindings.
            this.mDirtyFlags = 4L;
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
        if (17 != i) {
            return false;
        }
        setViewModel((ExitOrContinueGroupVM) obj);
        return true;
    }

    @Override
    public void setViewModel(ExitOrContinueGroupVM exitOrContinueGroupVM) {
        // Registering the model at local id 1 routes its own announcements to onFieldChange as bit
        // 2.
        updateRegistration(1, exitOrContinueGroupVM);
        this.viewModel = exitOrContinueGroupVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Only whole-object notifications (field id 0) on the two registered ids count. Example:
        // setting the title field fires id 0 and gives bit 1; the model's notifyChange fires id 1
        // and gives bit 2; any other field id is ignored.
        if ((i != 0 && i != 1) || i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= i == 0 ? 1 : 2;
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
        ExitOrContinueGroupVM vm = this.viewModel;
        String title = null;
        Function0<Unit> exitClick = null;
        Function0<Unit> continueClick = null;
        // Mask 7 rereads the title on any bit. Registering the field here moves the listener to
        // the current model's title, or drops it when there is no model.
        if ((j & 7) != 0) {
            ObservableField<String> titleField = vm != null ? vm.getTitle() : null;
            updateRegistration(0, titleField);
            title = titleField != null ? titleField.get() : null;
        }
        // Mask 6 leaves out a title-only change (bit 1), so click functions are fetched only for a
        // new or changed model or a full rebind.
        if ((j & 6) != 0 && vm != null) {
            exitClick = vm.getExitClick();
            continueClick = vm.getContinueClick();
        }
        if ((j & 7) != 0) {
            TextViewBindingAdapter.setText(this.textView1, title);
        }
        if ((j & 6) != 0) {
            // With no model both click functions are passed as null.
            common.BindingAdaptersKt.setOnClick(this.textView2, exitClick);
            common.BindingAdaptersKt.setOnClick(this.textView3, continueClick);
        }
    }
}
