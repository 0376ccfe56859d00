/*
 * Binds one reaction chip. It shows the icon of the model's current reaction, shows a selected
 * background when the reaction is the user's own, and forwards click and long-click to the model's
 * handler. Slot 0 observes the reaction field (bit 1), 1 the view model (bit 2) and 2 the
 * self-reaction flag (bit 4), and bit 8 is a full invalidation. executeBindings clears the bits
 * under the lock, re-reads the icon under mask 11 and the selection under mask 14, and attaches
 * the listeners under bit 8.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.reaction.ChatReactionItemVM;
import com.app.dream11.chat.reaction.IReactionListener;
import com.app.dream11Pro.R;

/**
 * The parent shares this class's simple name but lives in package app, so it is named fully
 * qualified.
 */
public class ChatReactionItemBinding extends app.ChatReactionItemBinding implements ClickCallback.Listener, LongClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final View.OnLongClickListener mCallback2;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;

    @Override
    public final boolean onLongClickCallback() {
        // Returns the handler's result as the long-click result. It returns false when the model
        // or handler is null.
        ChatReactionItemVM chatReactionItemVM = this.viewModel;
        if (chatReactionItemVM != null) {
            IReactionListener handler = chatReactionItemVM.getHandler();
            if (handler != null) {
                return handler.onReactionLongClicked();
            }
            return false;
        }
        return false;
    }

    @Override
    public final void onClickCallback(int i, View view) {
        // Passes the clicked view and the model read at click time to onReactionClicked. Nothing
        // happens if either the model or the handler is null.
        ChatReactionItemVM chatReactionItemVM = this.viewModel;
        if (chatReactionItemVM != null) {
            IReactionListener handler = chatReactionItemVM.getHandler();
            if (handler != null) {
                handler.onReactionClicked(view, chatReactionItemVM);
            }
        }
    }

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        sViewsWithIds = null;
    }

    public ChatReactionItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ChatReactionItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 3 is the number of observed slots.
        super(dataBindingComponent, view, 3);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag(null);
        ImageView imageView = (ImageView) objArr[1];
        this.mboundView1 = imageView;
        imageView.setTag(null);
        setRootTag(view);
        this.mCallback1 = new ClickCallback(this, 1);
        // The long-click callback is created with id 2 and the click callback with id 1. Both are
        // attached together under bit 8.
        this.mCallback2 = new LongClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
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
        setViewModel((ChatReactionItemVM) obj);
        return true;
    }

    public void setViewModel(ChatReactionItemVM chatReactionItemVM) {
        // The model uses slot 1 here, not 0, because slot 0 is the reaction field registered in
        // executeBindings.
        updateRegistration(1, chatReactionItemVM);
        this.viewModel = chatReactionItemVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the reaction field, 1 the view model and 2 the self-reaction flag. Each reacts
        // only to change id 0.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                return onChangeReactionSelected(i2);
            }
            return onChangeViewModel(i2);
        }
        return onChangeReaction(i2);
    }

    private boolean onChangeReaction(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactionSelected(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChatReactionItemVM chatReactionItemVM = this.viewModel;
        int i = 0;
        Drawable drawable = null;
        if ((15 & j) != 0) {
            int iconRes;
            // Mask 11 (bits 1, 2, 8): the reaction field is re-registered on slot 0 and its icon
            // resource is read. A null model, field or reaction gives 0.
            if ((j & 11) != 0) {
                ObservableField<Reaction> observableField;
                if (chatReactionItemVM != null) {
                    observableField = chatReactionItemVM.getReaction();
                } else {
                    observableField = null;
                }
                updateRegistration(0, observableField);
                Reaction chatReaction = observableField != null ? observableField.get() : null;
                if (chatReaction != null) {
                    iconRes = chatReaction.getIconRes();
                } else {
                    iconRes = 0;
                }
            } else {
                iconRes = 0;
            }
            long j2 = j & 14;
            // Mask 14 (bits 2, 4, 8): the self-reaction flag is re-registered on slot 2. Only a
            // true flag loads bg_chat_reaction_selected, otherwise drawable stays null. For
            // example, a flag change to false gives j = 4, so the background is reapplied with
            // null and the icon is untouched.
            if (j2 != 0) {
                ObservableBoolean observableBoolean;
                if (chatReactionItemVM != null) {
                    observableBoolean = chatReactionItemVM.isSelfReaction();
                } else {
                    observableBoolean = null;
                }
                updateRegistration(2, observableBoolean);
                boolean selected = observableBoolean != null && observableBoolean.get();
                if (j2 != 0) {
                    if (selected) {
                        // Bits 32 and 16 are set on the local j only and never reach mDirtyFlags.
                        j |= 32;
                    } else {
                        j |= 16;
                    }
                }
                if (selected) {
                    drawable = AppCompatResources.getDrawable(this.mboundView0.getContext(), R.drawable.bg_chat_reaction_selected);
                }
            }
            // When mask 11 did not match, i is 0 here, but the icon is applied only under mask 11,
            // so that 0 never reaches the view.
            i = iconRes;
        }
        if ((j & 8) != 0) {
            // Both listeners are fixed callbacks, set only on a full pass.
            this.mboundView0.setOnClickListener(this.mCallback1);
            this.mboundView0.setOnLongClickListener(this.mCallback2);
        }
        if ((j & 14) != 0) {
            // A null drawable is passed as is when the reaction is not the user's own.
            ViewBindingAdapter.setBackground(this.mboundView0, drawable);
        }
        if ((j & 11) != 0) {
            // setDrawable receives the resource id, which is 0 when no reaction is set.
            common.BindingAdaptersKt.setDrawable(this.mboundView1, i);
        }
    }
}
