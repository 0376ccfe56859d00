/*
 * Binds a suggested-people view model onto one component that is also the layout root. Slot 0
 * observes the model (bit 1), slot 1 its find-contacts flag (bit 2) and slot 2 its chat-list size
 * field (bit 4), and bit 8 marks a full invalidation. executeBindings reads and clears the bits
 * under the lock. It then sets the find-contacts visibility and hands profile data, source and
 * list size to setRecommenededProfile, each only when its own mask matches.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleComponent;
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleComponentKt;
import com.app.dream11.chat.chatlist.ChatListSuggestedPeopleVM;

public class ChatListSuggestedPeopleBindingImpl extends ChatListSuggestedPeopleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ChatListSuggestedPeopleComponent mboundView0;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        sIncludes = includedLayouts;
        sViewsWithIds = null;
    }

    public ChatListSuggestedPeopleBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ChatListSuggestedPeopleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 3 is the number of observable slots used by the updateRegistration calls in setViewModel
        // and executeBindings.
        super(dataBindingComponent, view, 3);
        this.mDirtyFlags = -1L;
        ChatListSuggestedPeopleComponent chatListSuggestedPeopleComponent = (ChatListSuggestedPeopleComponent) objArr[0];
        this.mboundView0 = chatListSuggestedPeopleComponent;
        // Clears the binding tag that mapBindings used to find the root component.
        chatListSuggestedPeopleComponent.setTag(null);
        setRootTag(view);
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
        setViewModel((ChatListSuggestedPeopleVM) obj);
        return true;
    }

    public void setViewModel(ChatListSuggestedPeopleVM chatListSuggestedPeopleVM) {
        // Observing the model means that its own notifications with change id 0 also set bit 1
        // through onChangeViewModel.
        updateRegistration(0, chatListSuggestedPeopleVM);
        this.viewModel = chatListSuggestedPeopleVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the model, slot 1 the find-contacts flag and slot 2 the list-size field. Each
        // slot reacts only to change id 0, and any other slot returns false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                return onChangeChatListSize(i2);
            }
            return onChangeShouldShowFindContacts(i2);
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

    private boolean onChangeShouldShowFindContacts(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChatListSize(int i) {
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
        ChatListSuggestedPeopleVM chatListSuggestedPeopleVM = this.viewModel;
        boolean z = false;
        RecommendedProfileData recommendedProfileData = null;
        Integer integer;
        String str;
        // Mask 15 matches any bit. Mask 11 (bits 1, 2, 8) re-reads the find-contacts flag, and
        // mask 13 (bits 1, 4, 8) re-reads source, list size and profile data. For example, a
        // list-size change alone gives j = 4, so only the profile setter runs and the visibility
        // keeps its last bound value.
        if ((15 & j) != 0) {
            if ((j & 11) != 0) {
                ObservableBoolean shouldShowFindContacts;
                if (chatListSuggestedPeopleVM != null) {
                    shouldShowFindContacts = chatListSuggestedPeopleVM.getShouldShowFindContacts();
                } else {
                    shouldShowFindContacts = null;
                }
                updateRegistration(1, shouldShowFindContacts);
                if (shouldShowFindContacts != null) {
                    // A null model or null flag leaves z false, so find-contacts is then hidden.
                    z = shouldShowFindContacts.get();
                }
            }
            if ((j & 13) != 0) {
                ObservableField<Integer> chatListSize;
                if (chatListSuggestedPeopleVM != null) {
                    str = chatListSuggestedPeopleVM.getSource();
                    chatListSize = chatListSuggestedPeopleVM.getChatListSize();
                    recommendedProfileData = chatListSuggestedPeopleVM.getRecommendedProfileData();
                } else {
                    recommendedProfileData = null;
                    str = null;
                    chatListSize = null;
                }
                // Re-registering slot 2 on each pass follows the current model's size field.
                // integer stays null when the model or the field is null.
                updateRegistration(2, chatListSize);
                integer = chatListSize != null ? chatListSize.get() : null;
            } else {
                integer = null;
                str = null;
            }
        } else {
            integer = null;
            str = null;
        }
        if ((11 & j) != 0) {
            // Because mask 11 excludes bit 4, a list-size change never reapplies this visibility.
            this.mboundView0.setFindContactVisibility(z);
        }
        if ((j & 13) != 0) {
            // The third argument is the constant true. The profile data, source and size may all
            // be null when the model is null.
            ChatListSuggestedPeopleComponentKt.setRecommenededProfile(this.mboundView0, recommendedProfileData, true, str, integer);
        }
    }
}
