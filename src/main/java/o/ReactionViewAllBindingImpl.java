/*
 * Binds a ReactionViewAllBottomSheetVM to a bottom sheet header: a cancel button wired to the view
 * model's cancel action, a count text, a tab layout and a divider. The view model is observed in
 * slot 1 and its count text field in slot 0. The count can therefore update on its own, while the
 * tab visibility and the cancel action change only with the view model. executeBindings applies
 * whichever of the two groups has dirty bits.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11.ui.CustomTabLayout;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ReactionViewAllBindingImpl extends ReactionViewAllBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        // These three ids take slots 5 to 7 of the eight-slot array. Slots 0 to 4 are the views
        // handed to the base class.
        sViewsWithIds.put(2131363997, 5);
        sViewsWithIds.put(2131364108, 6);
        sViewsWithIds.put(2131363433, 7);
    }

    public ReactionViewAllBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ReactionViewAllBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 2 observer slots: the count text field (0) and the view model (1).
        super(dataBindingComponent, view, 2, (ImageView) objArr[1], (CoordinatorLayout) objArr[0], (CustomTabLayout) objArr[3], (D11TextView) objArr[2], (View) objArr[4]);
        this.cancelButton.setTag(null);
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.countText.setTag(null);
        this.divider.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 1 count text field, 2 view model, 4 full rebind.
            this.dirtyFlags = 4;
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
        switch (i) {
            case 0:
                return onCountTextChanged(obj, i2);
            case 1:
                return onViewModelChanged(obj, i2);
            default:
                return false;
        }
    }

    private boolean onCountTextChanged(Object obj, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onViewModelChanged(Object obj, int i) {
        // Fires on a whole-object change of the view model. Because bit 2 is in both masks, the
        // count text is re-read along with the tabs and the cancel action.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (92 != i) {
            return false;
        }
        setViewModel((ReactionViewAllBottomSheetVM) obj);
        return true;
    }

    public void setViewModel(ReactionViewAllBottomSheetVM reactionViewAllBottomSheetVM) {
        // Registering the view model replaces the listener on the previous one, so whole-object
        // changes on the new one reach onViewModelChanged.
        updateRegistration(1, reactionViewAllBottomSheetVM);
        this.viewModel = reactionViewAllBottomSheetVM;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReactionViewAllBottomSheetVM reactionViewAllBottomSheetVM = this.viewModel;
        String str = null;
        boolean z = false;
        Function0<Unit> onCancelClick = null;
        // 7 = 4+2+1. The count field is fetched and re-registered whenever any bit is dirty, so a
        // new view model also moves the slot 0 listener onto its field.
        if ((7 & j) != 0) {
            ObservableField observableField;
            if (reactionViewAllBottomSheetVM != null) {
                observableField = reactionViewAllBottomSheetVM.getCountText();
            } else {
                observableField = null;
            }
            updateRegistration(0, observableField);
            if (observableField != null) {
                str = (String) observableField.get();
            }
            // 6 = 4+2. showTabs and the cancel action are plain getters and are refreshed only for
            // a new or changed view model or a full rebind. For example, if only bit 1 is set, j &
            // 6 is 0 and only the count text is written.
            if ((j & 6) != 0 && reactionViewAllBottomSheetVM != null) {
                z = reactionViewAllBottomSheetVM.getShowTabs();
                onCancelClick = reactionViewAllBottomSheetVM.getOnCancelClick();
            }
        }
        if ((6 & j) != 0) {
            common.BindingAdaptersKt.setOnClick(this.cancelButton, onCancelClick);
            // One value drives three views: when showTabs is false, or there is no view model, the
            // tab layout, count text and divider are hidden together.
            Boolean valueOf = Boolean.valueOf(z);
            common.BindingAdaptersKt.setVisibility(this.tabLayout, valueOf);
            common.BindingAdaptersKt.setVisibility(this.countText, valueOf);
            common.BindingAdaptersKt.setVisibility(this.divider, valueOf);
        }
        if ((j & 7) != 0) {
            // The text may be null when the view model or its count field is null.
            TextViewBindingAdapter.setText(this.countText, str);
        }
    }
}
