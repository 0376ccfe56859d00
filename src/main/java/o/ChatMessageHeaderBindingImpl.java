/*
 * Binds a chat message header row: the profile picture and its visibility, the sender name, the
 * timestamp, a long-press listener and tag on the root, a background highlight, and a GIF player
 * and reactions row included inside the view at index 4. Slot 0 observes the view model (bit 1,
 * with property ids 48, 73 and 77 setting bits 16, 32 and 64), 1 the highlight flag (bit 2), 2 the
 * reaction count (bit 4) and 3 the reactions model (bit 8). Bit 128 is a full invalidation. Each
 * pass clears the bits under the lock, recomputes only the masked groups, applies them and then
 * executes both children.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import common.GifMediaVM;

public class ChatMessageHeaderBindingImpl extends ChatMessageHeaderBinding implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    private final CustomTextView mboundView5;
    private final LayoutGifPlayerBinding mboundView6;
    private final LayoutChatMessageReactionsBinding mboundView7;

    @Override
    public final void onClickCallback(int i, View view) {
        // Reads the model at click time and asks its handler for the sender's profile. Nothing
        // happens if the model, handler or message is null.
        ChatMessageVM chatMessageVM = this.viewModel;
        if (chatMessageVM != null) {
            IMessageHandler messageHandler = chatMessageVM.getMessageHandler();
            if (messageHandler != null) {
                IMessage iMessage = chatMessageVM.getIMessage();
                if (iMessage != null) {
                    messageHandler.onUserProfileRequested(iMessage.getSenderId(), iMessage.getSenderTeamName());
                }
            }
        }
    }

    static {
        // There are 8 slots. Indices 0 to 5 hold tagged views here, and 6 and 7 hold the GIF
        // player and reactions layouts, both included in the view at index 4.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(4, new String[]{"layout_gif_player", "layout_chat_message_reactions"}, new int[]{6, 7}, new int[]{R.layout.layout_gif_player, R.layout.layout_chat_message_reactions});
        sViewsWithIds = null;
    }

    public ChatMessageHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ChatMessageHeaderBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 4 observed slots. Index 2 is the profile image and index 3 the title text.
        super(dataBindingComponent, view, 4, (CircularImageView) objArr[2], (CustomTextView) objArr[3]);
        this.mDirtyFlags = -1L;
        this.profileImage.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[1];
        this.mboundView1 = frameLayout;
        frameLayout.setTag(null);
        ((LinearLayout) objArr[4]).setTag(null);
        LayoutGifPlayerBinding gifPlayerBinding = (LayoutGifPlayerBinding) objArr[6];
        this.mboundView6 = gifPlayerBinding;
        setContainedBinding(gifPlayerBinding);
        LayoutChatMessageReactionsBinding reactionsBinding = (LayoutChatMessageReactionsBinding) objArr[7];
        this.mboundView7 = reactionsBinding;
        setContainedBinding(reactionsBinding);
        CustomTextView customTextView = (CustomTextView) objArr[5];
        this.mboundView5 = customTextView;
        customTextView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 is in every apply mask below (128, 161, 129, 147, 141, 137, 193), so a full
            // pass rebinds every view. The children are invalidated alongside.
            this.mDirtyFlags = 128L;
        }
        this.mboundView6.invalidateAll();
        this.mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included child makes this binding report pending work.
        if (this.mboundView6.hasPendingBindings()) {
            return true;
        }
        return this.mboundView7.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        if (6 != i) {
            return false;
        }
        setViewModel((ChatMessageVM) obj);
        return true;
    }

    public void setViewModel(ChatMessageVM chatMessageVM) {
        // The model is observed on slot 0 here, while the bubble binding uses slot 3, so
        // onFieldChange routes slot 0 to onChangeViewModel.
        updateRegistration(0, chatMessageVM);
        this.viewModel = chatMessageVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The GIF and reactions children share this binding's lifecycle owner.
        this.mboundView6.setLifecycleOwner(lifecycleOwner);
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the view model, 1 the highlight flag, 2 the reaction count and 3 the reactions
        // model. Any other slot returns false and causes no rebind.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    return onChangeReactions(i2);
                }
                return onChangeReactionCount(i2);
            }
            return onChangeMessageHighlight(i2);
        }
        return onChangeViewModel(i2);
    }

    private boolean onChangeViewModel(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (i == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (i == 73) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (i != 77) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onChangeMessageHighlight(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactionCount(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactions(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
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
        ChatMessageVM chatMessageVM = this.viewModel;
        String profilePicUrl = null;
        boolean hasReactions = false;
        IMessageViewTouchListener viewLongPressListener;
        GifMediaVM gifMediaVM;
        String readableTimestamp;
        String senderName;
        ChatReactionsVM reactions;
        Animator.AnimatorListener animatorListener;
        float dimension;
        int profileVisibility;
        int tagID;
        int hightlightDrawble;
        boolean showUserTeamName;
        boolean messageHighLightNeeded;
        boolean messageHighlighted;
        // Mask 255 matches any of bits 1 to 128. Each sub-block below tests its own narrower mask.
        if ((j & 255) != 0) {
            // Mask 129: the model was replaced or a full pass was requested. The tag id, message,
            // long-press listener, GIF model, sender name, timestamp and picture URL are re-read,
            // and a null model or message leaves them null or 0.
            if ((j & 129) != 0) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    tagID = chatMessageVM.getTagID();
                    iMessage = chatMessageVM.getIMessage();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    gifMediaVM = chatMessageVM.getGifMediaVM();
                } else {
                    iMessage = null;
                    viewLongPressListener = null;
                    gifMediaVM = null;
                    tagID = 0;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    readableTimestamp = iMessage.getReadableTimestamp();
                    senderName = iMessage.getSenderName();
                } else {
                    senderName = null;
                    sender = null;
                    readableTimestamp = null;
                }
                if (sender != null) {
                    profilePicUrl = sender.getProfilePicUrl();
                } else {
                    profilePicUrl = null;
                }
            } else {
                senderName = null;
                viewLongPressListener = null;
                gifMediaVM = null;
                profilePicUrl = null;
                readableTimestamp = null;
                tagID = 0;
            }
            // Mask 147 (bits 1, 2, 16, 128): the flag is re-registered on slot 1 each time so the
            // observer follows the model's current flag, and a null flag means not highlighted.
            if ((j & 147) != 0) {
                ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                } else {
                    messageHighlight = null;
                    animatorListener = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                }
                updateRegistration(1, messageHighlight);
                if (messageHighlight != null) {
                    messageHighlighted = messageHighlight.get();
                } else {
                    messageHighlighted = false;
                }
            } else {
                animatorListener = null;
                messageHighlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
            }
            // Mask 193 adds bit 64, so property 77 alone refreshes only the title visibility.
            if ((j & 193) != 0 && chatMessageVM != null) {
                showUserTeamName = chatMessageVM.getShowUserTeamName();
            } else {
                showUserTeamName = false;
            }
            // Mask 161 adds bit 32. The visibility is 0 (VISIBLE) when showProfilePic is true and
            // 4 (INVISIBLE) otherwise, so a null model hides the picture but keeps its space.
            long j2 = j & 161;
            if (j2 != 0) {
                boolean showProfilePic;
                if (chatMessageVM != null) {
                    showProfilePic = chatMessageVM.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }
                if (j2 != 0) {
                    // These bits are set on the local j only and never reach mDirtyFlags.
                    j |= showProfilePic ? 2048 : 1024;
                }
                if (showProfilePic) {
                    profileVisibility = 0;
                } else {
                    profileVisibility = 4;
                }
            } else {
                profileVisibility = 0;
            }
            // Mask 141 (bits 1, 4, 8, 128): the reactions model and its count are re-registered on
            // slots 3 and 2. Worked case: a count of 2 gives hasReactions true and the reactions
            // padding, while a count of 0 or null gives chat_space_4.
            long j3 = j & 141;
            if (j3 != 0) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                } else {
                    reactions = null;
                }
                updateRegistration(3, reactions);
                ObservableField<Integer> count;
                if (reactions != null) {
                    count = reactions.getCount();
                } else {
                    count = null;
                }
                updateRegistration(2, count);
                if (ViewDataBinding.safeUnbox(count != null ? count.get() : null) > 0) {
                    hasReactions = true;
                }
                if (j3 != 0) {
                    j |= hasReactions ? 512 : 256;
                }
                dimension = this.mboundView1.getResources().getDimension(hasReactions ? R.dimen.chat_message_reactions_padding : R.dimen.chat_space_4);
            } else {
                reactions = null;
                dimension = 0.0f;
            }
        } else {
            viewLongPressListener = null;
            gifMediaVM = null;
            readableTimestamp = null;
            senderName = null;
            reactions = null;
            animatorListener = null;
            dimension = 0.0f;
            profileVisibility = 0;
            tagID = 0;
            hightlightDrawble = 0;
            showUserTeamName = false;
            messageHighLightNeeded = false;
            messageHighlighted = false;
        }
        if ((j & 128) != 0) {
            // The click callback uses no model value, so only a full pass attaches it.
            this.profileImage.setOnClickListener(this.mCallback1);
        }
        if ((j & 161) != 0) {
            this.profileImage.setVisibility(profileVisibility);
        }
        if ((j & 129) != 0) {
            ImageBindingAdapters.loadImage(this.profileImage, profilePicUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            common.BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView0, viewLongPressListener);
            // The model and its tag id are stored on the root each time the model is replaced.
            common.BindingAdaptersKt.setTagWithId(this.mboundView0, chatMessageVM, Integer.valueOf(tagID));
            // The GIF child gets its model here and runs at the end of this pass.
            this.mboundView6.setViewModel(gifMediaVM);
            TextViewBindingAdapter.setText(this.mboundView5, readableTimestamp);
            TextViewBindingAdapter.setText(this.titleText, senderName);
        }
        if ((j & 147) != 0) {
            LinearLayout linearLayout = this.mboundView0;
            // The highlight duration is a fixed 5000L, whereas the bubble binding takes its
            // duration from the model.
            common.BindingAdaptersKt.setBackgroundColorAnimation(linearLayout, getColorFromResource(linearLayout, R.color.chat_message_highlight), getColorFromResource(this.mboundView0, R.color.chat_message_plain), 5000L, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((j & 141) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.mboundView1, dimension);
        }
        if ((j & 137) != 0) {
            // Mask 137 leaves out bit 4, so a count change alone reapplies the padding but does
            // not re-set the reactions child's model.
            this.mboundView7.setViewModel(reactions);
        }
        if ((j & 193) != 0) {
            common.BindingAdaptersKt.setVisibility(this.titleText, Boolean.valueOf(showUserTeamName));
        }
        // Both children run last, so they bind the models set earlier in this pass.
        executeBindingsOn(this.mboundView6);
        executeBindingsOn(this.mboundView7);
    }
}
