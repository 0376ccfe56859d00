/*
 * Keeps a chat window layout's views in step with a BaseChatWindowVM through a long bitmask of
 * dirty flags. Observable callbacks, setViewModel and invalidateAll set bits under the object
 * lock, and executeBindings takes and clears the mask. It then re-reads only the view model values
 * whose mask is hit and pushes them into the pagination bars, scroll-to-bottom button, error
 * container, unread card and text, and typing indicator. Three included bindings (the error state
 * and two pagination bars) are invalidated, given the lifecycle owner and rebound alongside this
 * one. Retry clicks are forwarded to the view model's onRetryClicked.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.ui.PaginationVM;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.app.dream11Pro.R;

public class ChatWindowLayoutBindingImpl extends ChatWindowLayoutBinding implements RetryClickListener.OnRetryClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView mCardView;
    private final View.OnClickListener mRetryClickListener;
    /**
     * Bit layout: 1 is the bottom pagination VM and 2 the scroll-button flag. 4 and 8 come from
     * onChangeUnreadCount and onChangeTypingIndicatorText, 16 is the error-state flag, 32 a
     * replaced view model and 64 the top pagination VM. 128, 256, 512 and 1024 stand for view
     * model property ids 76, 88, 86 and 75, and 2048 is a full invalidation. The mask starts at -1
     * (all bits) until the constructor's invalidateAll sets it to 2048.
     */
    private long mDirtyFlags = -1;
    /**
     * The included error-state binding from slot 7; it receives the retry listener and is rebound
     * after this binding.
     */
    private final ChatWindowErrorStateBinding mErrorStateBinding;

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // The mask is taken and cleared under the lock, so changes reported during binding set
            // fresh bits for another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseChatWindowVM baseChatWindowVM = this.mViewModel;
        Boolean bool;
        kotlin.jvm.functions.Function0<kotlin.Unit> onScrollToBottomClicked;
        DreamRecyclerView.ScrollListener scrollListener;
        Boolean bool2;
        PaginationVM topPaginationVM;
        boolean z;
        PaginationVM bottomPaginationVM;
        boolean z2;
        String str;
        String str2;
        // 4083 is every bit except 4 and 8. When none of its bits is set, all locals fall to null
        // or false, and since every mask below is a subset of 4083, no view update runs either.
        if ((j & 4083) != 0) {
            // Each mask is 2048 | 32 plus the bit of the value it reads, so a full invalidation or
            // a new view model refreshes everything; 2081 adds bit 1 for the bottom pagination VM.
            if ((j & 2081) != 0) {
                bottomPaginationVM = baseChatWindowVM != null ? baseChatWindowVM.getBottomPaginationVM() : null;
                // Registering at local id 0 routes later changes of this pagination VM to
                // onFieldChange case 0, which sets bit 1.
                updateRegistration(0, bottomPaginationVM);
            } else {
                bottomPaginationVM = null;
            }
            // 2336 is 2048 | 256 | 32, and bit 256 is set when the view model reports property id
            // 88, so that change refreshes only this text.
            str2 = ((j & 2336) != 0 && baseChatWindowVM != null) ? baseChatWindowVM.getUnreadCountString() : null;
            if ((j & 2082) != 0) {
                // 2082 is 2048 | 32 | 2; with a null view model both the field and bool stay null.
                ObservableField<Boolean> canShowScrollBottomButton = baseChatWindowVM != null ? baseChatWindowVM.getCanShowScrollBottomButton() : null;
                updateRegistration(1, canShowScrollBottomButton);
                bool = canShowScrollBottomButton != null ? canShowScrollBottomButton.get() : null;
            } else {
                bool = null;
            }
            str = ((j & 2592) != 0 && baseChatWindowVM != null) ? baseChatWindowVM.getTypingIndicatorText() : null;
            // 2208 includes bit 128, set for view model property id 76; a null view model gives
            // false.
            z = ((j & 2208) != 0 && baseChatWindowVM != null) ? baseChatWindowVM.getShowUnreadCount() : false;
            // Only bits 32 and 2048 refresh the click callback and scroll listener, since no
            // observable is registered for them.
            if ((j & 2080) != 0 && baseChatWindowVM != null) {
                onScrollToBottomClicked = baseChatWindowVM.getOnScrollToBottomClicked();
                scrollListener = baseChatWindowVM.getScrollListener();
            } else {
                onScrollToBottomClicked = null;
                scrollListener = null;
            }
            // 3104 is 2048 | 1024 | 32, so property id 75 refreshes only the typing indicator's
            // visibility.
            z2 = ((j & 3104) != 0 && baseChatWindowVM != null) ? baseChatWindowVM.getShowTypingIndicator() : false;
            if ((j & 2096) != 0) {
                ObservableField<Boolean> shouldShowErrorState = baseChatWindowVM != null ? baseChatWindowVM.getShouldShowErrorState() : null;
                updateRegistration(4, shouldShowErrorState);
                bool2 = shouldShowErrorState != null ? shouldShowErrorState.get() : null;
            } else {
                bool2 = null;
            }
            if ((j & 2144) != 0) {
                topPaginationVM = baseChatWindowVM != null ? baseChatWindowVM.getTopPaginationVM() : null;
                updateRegistration(6, topPaginationVM);
            } else {
                topPaginationVM = null;
            }
        } else {
            bool = null;
            onScrollToBottomClicked = null;
            scrollListener = null;
            bool2 = null;
            topPaginationVM = null;
            z = false;
            bottomPaginationVM = null;
            z2 = false;
            str = null;
            str2 = null;
        }
        if ((j & 2081) != 0) {
            this.bottomPagination.setViewModel(bottomPaginationVM);
        }
        if ((j & 2082) != 0) {
            common.BindingAdaptersKt.setVisibility(this.scrollBottomFab, bool);
        }
        if ((j & 2080) != 0) {
            common.BindingAdaptersKt.setOnClick(this.scrollBottomFab, onScrollToBottomClicked);
            DreamRecyclerView.setScrollListener(this.recyclerView, scrollListener);
        }
        if ((j & 2096) != 0) {
            common.BindingAdaptersKt.setVisibility(this.errorStateContainer, bool2);
        }
        if ((j & 2208) != 0) {
            common.BindingAdaptersKt.setVisibility(this.mCardView, Boolean.valueOf(z));
        }
        // The retry listener is fixed once constructed, so it is pushed only on a full
        // invalidation (bit 2048), not when the view model changes.
        if ((j & 2048) != 0) {
            this.mErrorStateBinding.setRetryClickListener(this.mRetryClickListener);
        }
        if ((j & 2144) != 0) {
            this.topPagination.setViewModel(topPaginationVM);
        }
        if ((j & 2592) != 0) {
            TextViewBindingAdapter.setText(this.viewTypingIndicator, str);
        }
        if ((j & 3104) != 0) {
            common.BindingAdaptersKt.setVisibility(this.viewTypingIndicator, Boolean.valueOf(z2));
        }
        if ((j & 2336) != 0) {
            TextViewBindingAdapter.setText(this.unreadCountTxt, str2);
        }
        // Included bindings run their own pending work after this pass, so the pagination VMs set
        // above are applied in the same pass.
        executeBindingsOn(this.mErrorStateBinding);
        executeBindingsOn(this.topPagination);
        executeBindingsOn(this.bottomPagination);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 2048 is in every mask in executeBindings, so this
            // one bit already rebinds every view.
            this.mDirtyFlags = 2048;
        }
        // Children are invalidated too, since their dirty flags are separate from this mask.
        this.mErrorStateBinding.invalidateAll();
        this.topPagination.invalidateAll();
        this.bottomPagination.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this mask is nonzero or any of the three included bindings still has work.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.mErrorStateBinding.hasPendingBindings()) {
            if (!this.topPagination.hasPendingBindings()) {
                if (!this.bottomPagination.hasPendingBindings()) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean setVariable(int i, Object obj) {
        // 8 is the only variable id this binding accepts; any other id returns false to show it
        // was not handled.
        if (8 != i) {
            return false;
        }
        setViewModel((BaseChatWindowVM) obj);
        return true;
    }

    @Override
    public void setViewModel(BaseChatWindowVM baseChatWindowVM) {
        // Registering at local id 5 routes the view model's property changes to onFieldChange case
        // 5 and so to onChangeViewModel.
        updateRegistration(5, baseChatWindowVM);
        this.mViewModel = baseChatWindowVM;
        synchronized (this) {
            // Bit 32 is in every mask of executeBindings, so a new view model refreshes every view
            // except the retry listener.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mErrorStateBinding.setLifecycleOwner(lifecycleOwner);
        this.topPagination.setLifecycleOwner(lifecycleOwner);
        this.bottomPagination.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // i is the local id given to updateRegistration and i2 the changed property id; returning
        // true makes the base class schedule a rebind.
        switch (i) {
            case 0:
                return onChangeBottomPaginationVM(i2);
            case 1:
                return onChangeCanShowScrollBottomButton(i2);
            case 2:
                return onChangeUnreadCount(i2);
            case 3:
                return onChangeTypingIndicatorText(i2);
            case 4:
                return onChangeShouldShowErrorState(i2);
            case 5:
                return onChangeViewModel(i2);
            case 6:
                return onChangeTopPaginationVM(i2);
            default:
                return false;
        }
    }

    private boolean onChangeBottomPaginationVM(int i) {
        // Property id 0 means the whole object changed; any other id reported by this observable
        // is ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCanShowScrollBottomButton(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeUnreadCount(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeTypingIndicatorText(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeShouldShowErrorState(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    // Each observed view model property marks its own dirty bit
    private boolean onChangeViewModel(int i) {
        // Example: a change with id 88 sets bit 256; of the view updates, only the unread count
        // text, guarded by 2336, runs on that bit alone.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (i == 76) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (i == 88) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (i == 86) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (i != 75) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
    }

    private boolean onChangeTopPaginationVM(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The click id is ignored, and with no view model bound the click is dropped.
        BaseChatWindowVM baseChatWindowVM = this.mViewModel;
        if (baseChatWindowVM != null) {
            baseChatWindowVM.onRetryClicked();
        }
    }

    static {
        // Ten bound objects: slot 0 (the root ConstraintLayout) holds the two pagination includes
        // in slots 8 and 9, and slot 4 (the error container) holds the error-state include in slot
        // 7.
        IncludedLayouts includedLayouts = new IncludedLayouts(10);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_pagination_binding_view", "layout_pagination_binding_view"}, new int[]{8, 9}, new int[]{R.layout.layout_pagination_binding_view, R.layout.layout_pagination_binding_view});
        sIncludes.setIncludes(4, new String[]{"layout_chat_window_error_state"}, new int[]{7}, new int[]{R.layout.layout_chat_window_error_state});
        sViewsWithIds = null;
    }

    public ChatWindowLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills the ten-slot array from the view tree before the private constructor
        // casts each slot.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ChatWindowLayoutBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 7 is the number of local observable ids, matching cases 0 to 6 of onFieldChange; slots 9
        // and 8 become the bottom and top pagination bindings.
        super(dataBindingComponent, view, 7, (LayoutPaginationBindingViewBinding) objArr[9], (FloatingActionButton) objArr[6], (FrameLayout) objArr[4], (DreamRecyclerView) objArr[3], (LayoutPaginationBindingViewBinding) objArr[8], (D11TextView) objArr[5], (CustomTextView) objArr[2]);
        setContainedBinding(this.bottomPagination);
        // Tags from the inflated layout only served to locate views during mapping, so they are
        // cleared.
        this.scrollBottomFab.setTag(null);
        this.errorStateContainer.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.mCardView = (CardView) objArr[1];
        this.mCardView.setTag(null);
        this.mErrorStateBinding = (ChatWindowErrorStateBinding) objArr[7];
        setContainedBinding(this.mErrorStateBinding);
        this.recyclerView.setTag(null);
        setContainedBinding(this.topPagination);
        this.viewTypingIndicator.setTag(null);
        this.unreadCountTxt.setTag(null);
        setRootTag(view);
        // This binding is the OnRetryClickListener passed in, together with the id 1.
        this.mRetryClickListener = new RetryClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }
}
