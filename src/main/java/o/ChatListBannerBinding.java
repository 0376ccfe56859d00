/*
 * Binds a chat-list banner model onto one promotion view inside a frame. setViewModel observes the
 * model on slot 0 and sets bit 1. executeBindings also observes the model's promotion-visibility
 * field on slot 1, whose changes set bit 2, and bit 4 marks a full invalidation. Each pass reads
 * the dirty mask once, then pushes visibility, listeners, the fetch subject, the source and the
 * scroll duration to the view through binding adapters. Auto-scroll is enabled only on a full
 * invalidation.
 */
package o;

import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListBannerVM;
import com.app.dream11.offer.MyPromotionView;
import com.app.dream11.offer.PromotionFetchListener;

import common.PromotionArguments;
import io.reactivex.subjects.BehaviorSubject;

public class ChatListBannerBinding extends MyPromotionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        sViewsWithIds = null;
    }

    public ChatListBannerBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ChatListBannerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The parent receives the promotion view from index 1 and is told to expect 2 observable
        // slots, matching the two registrations used below.
        super(dataBindingComponent, view, 2, (MyPromotionView) objArr[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) objArr[0]).setTag(null);
        this.promotionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (53 != i) {
            return false;
        }
        setViewModel((ChatListBannerVM) obj);
        return true;
    }

    public void setViewModel(ChatListBannerVM chatListBannerVM) {
        // Re-registering slot 0 moves the observer from any previous model to this one, so this
        // model's property changes reach onFieldChange as slot 0.
        updateRegistration(0, chatListBannerVM);
        this.vm = chatListBannerVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the view model and slot 1 is the visibility field. Each slot reacts only to
        // change id 0, which sets that slot's dirty bit and returns true so a rebind is requested.
        // Any other slot or id returns false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangePromotionVisibility(i2);
        }
        return onChangeViewModel(i2);
    }

    private boolean onChangeViewModel(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePromotionVisibility(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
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
        ChatListBannerVM chatListBannerVM = this.vm;
        Boolean bool = null;
        // Mask 7 matches any of the three bits, and the visibility field is re-read whenever it
        // matches. The model's other getters are read only under mask 5 (model replaced or full
        // pass). For example, a visibility change alone gives j = 2: 2 & 7 is nonzero and 2 & 5 is
        // zero, so only setVisibility runs.
        long j2 = 7 & j;
        long scrollDuration;
        BehaviorSubject<Pair<Boolean, PromotionArguments>> fetchPromotions;
        PromotionFetchListener promotionListener;
        ChatListCallback listener;
        String str;
        if (j2 != 0) {
            // With a null model, every value falls back to 0 or null, and the adapters below
            // receive those defaults.
            if ((j & 5) != 0 && chatListBannerVM != null) {
                scrollDuration = chatListBannerVM.getScrollDuration();
                promotionListener = chatListBannerVM.getPromotionListener();
                listener = chatListBannerVM.getListener();
                str = chatListBannerVM.getSource();
                fetchPromotions = chatListBannerVM.getFetchPromotions();
            } else {
                scrollDuration = 0L;
                promotionListener = null;
                listener = null;
                str = null;
                fetchPromotions = null;
            }
            ObservableField<Boolean> observableField;
            if (chatListBannerVM != null) {
                observableField = chatListBannerVM.getPromotionVisibility();
            } else {
                observableField = null;
            }
            // Registering on each pass moves the slot 1 observer to the field the current model
            // returns, or clears it when that field is null.
            updateRegistration(1, observableField);
            if (observableField != null) {
                bool = observableField.get();
            }
        } else {
            scrollDuration = 0L;
            fetchPromotions = null;
            promotionListener = null;
            listener = null;
            str = null;
        }
        if (j2 != 0) {
            common.BindingAdaptersKt.setVisibility(this.promotionView, bool);
        }
        // The listeners, fetch subject, source and scroll duration change only with the model, so
        // they are reapplied only under bits 1 and 4.
        if ((j & 5) != 0) {
            PromotionBindingAdapters.setPromotionListener(this.promotionView, promotionListener);
            PromotionBindingAdapters.setFetchPromotions(this.promotionView, fetchPromotions);
            PromotionBindingAdapters.setSource(this.promotionView, str);
            PromotionBindingAdapters.setItemsListener(this.promotionView, listener, scrollDuration);
        }
        // Auto-scroll is the constant true and depends on no model value, so it is applied only
        // when bit 4 is set, which happens after invalidateAll.
        if ((j & 4) != 0) {
            PromotionBindingAdapters.setAutoScroll(this.promotionView, Boolean.valueOf(true));
        }
    }
}
