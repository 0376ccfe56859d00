/*
 * Binds a message row that has a GIF player and a reactions row: the profile picture and its
 * visibility, the sender name, the timestamp, a long-press listener and tag on the root, and a
 * background highlight. Slot 0 observes the view model (bit 1, with property ids 48, 73 and 77
 * setting bits 16, 32 and 64), 1 the highlight flag (bit 2), 2 the reaction count (bit 4) and 3
 * the reactions model (bit 8). Bit 128 is a full invalidation. Each pass clears the bits under the
 * lock, recomputes and applies only the masked groups, then executes the two included children.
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

public class ChatMessageWithReactionsBinding extends ChatMessageWithReactionsBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    private final CustomTextView mboundView6;
    private final LayoutChatMessageReactionsBinding mboundView8;
    private final LayoutGifPlayerBinding mboundView7;

    @Override
    public final void onClickCallback(int i, View view) {
        // Reads the model at click time and requests the sender's profile through the model's
        // handler. The click does nothing when the model, handler or message is null.
        ChatMessageVM chatMessageVM = this.mViewModel;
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
        // There are 9 slots. Indices 0 to 6 hold tagged views here, 7 is the GIF player included
        // in the view at index 5, and 8 is the reactions row included in the view at index 3.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{8}, new int[]{R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(5, new String[]{"layout_gif_player"}, new int[]{7}, new int[]{R.layout.layout_gif_player});
        sViewsWithIds = null;
    }

    public ChatMessageWithReactionsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ChatMessageWithReactionsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 4 observed slots. Index 5 becomes mediaContainer, 2 the profile image and 4 the name
        // text.
        super(dataBindingComponent, view, 4, (LinearLayout) objArr[5], (CircularImageView) objArr[2], (CustomTextView) objArr[4]);
        this.mDirtyFlags = -1L;
        this.mediaContainer.setTag(null);
        this.profileImage.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[1];
        this.mboundView1 = frameLayout;
        frameLayout.setTag(null);
        ((LinearLayout) objArr[3]).setTag(null);
        LayoutChatMessageReactionsBinding reactionsBinding = (LayoutChatMessageReactionsBinding) objArr[8];
        this.mboundView8 = reactionsBinding;
        setContainedBinding(reactionsBinding);
        LayoutGifPlayerBinding gifPlayerBinding = (LayoutGifPlayerBinding) objArr[7];
        this.mboundView7 = gifPlayerBinding;
        // Links the GIF child to this binding so it belongs to the same binding tree.
        setContainedBinding(gifPlayerBinding);
        CustomTextView customTextView = (CustomTextView) objArr[6];
        this.mboundView6 = customTextView;
        customTextView.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 appears in every apply mask below, so a full pass rebinds every view. Both
            // children are also invalidated.
            this.mDirtyFlags = 128L;
        }
        this.mboundView7.invalidateAll();
        this.mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Either child having pending work makes this binding report pending work.
        if (this.mboundView7.hasPendingBindings()) {
            return true;
        }
        return this.mboundView8.hasPendingBindings();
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
        // Slot 0 observes the model, so its notifications reach onChangeViewModel through
        // onFieldChange.
        updateRegistration(0, chatMessageVM);
        this.mViewModel = chatMessageVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is handed to both included children.
        this.mboundView7.setLifecycleOwner(lifecycleOwner);
        this.mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot 0 is the view model, 1 the highlight flag, 2 the reaction count and 3 the reactions
        // model. Other slots return false.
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
        ChatMessageVM chatMessageVM = this.mViewModel;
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
        // Any of bits 1 to 128 enters this block. Each sub-block below checks its own narrower
        // mask.
        if ((j & 255) != 0) {
            // Mask 129 (model replaced or full pass): the tag id, message, listener, GIF model,
            // timestamp, name and picture URL are re-read, with null or 0 when the model or
            // message is null.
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
            // Mask 147 (bits 1, 2, 16, 128): the flag is re-registered on slot 1 on each pass so
            // the observer tracks the current model's flag, and a null flag counts as false.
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
            // Mask 193 adds bit 64, so property 77 alone refreshes only the name visibility.
            if ((j & 193) != 0 && chatMessageVM != null) {
                showUserTeamName = chatMessageVM.getShowUserTeamName();
            } else {
                showUserTeamName = false;
            }
            // Mask 161 adds bit 32. The visibility is 0 (VISIBLE) for true and 4 (INVISIBLE) for
            // false, which keeps the picture's space, and a null model yields 4.
            long j2 = j & 161;
            if (j2 != 0) {
                boolean showProfilePic;
                if (chatMessageVM != null) {
                    showProfilePic = chatMessageVM.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }
                if (j2 != 0) {
                    // These bits stay in the local j and never reach mDirtyFlags.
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
            // Mask 141 (bits 1, 4, 8, 128): slots 3 and 2 are re-registered on the reactions model
            // and its count. Worked case: a count of 5 selects the reactions padding, while 0 or
            // null selects chat_space_4.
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
            // The click callback uses no model value, so it is attached only on a full pass.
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
            // The GIF child gets its model here and is executed at the end of this pass.
            this.mboundView7.setViewModel(gifMediaVM);
            TextViewBindingAdapter.setText(this.mboundView6, readableTimestamp);
            TextViewBindingAdapter.setText(this.nameText, senderName);
        }
        if ((j & 147) != 0) {
            LinearLayout linearLayout = this.mboundView0;
            // The duration passed here is the fixed 5000L and does not come from the model.
            common.BindingAdaptersKt.setBackgroundColorAnimation(linearLayout, getColorFromResource(linearLayout, R.color.chat_message_highlight), getColorFromResource(this.mboundView0, R.color.chat_message_plain), 5000L, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((j & 141) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.mboundView1, dimension);
        }
        if ((j & 137) != 0) {
            // Mask 137 excludes bit 4, so a count change alone updates the padding without
            // re-setting the reactions child's model.
            this.mboundView8.setViewModel(reactions);
        }
        if ((j & 193) != 0) {
            common.BindingAdaptersKt.setVisibility(this.nameText, Boolean.valueOf(showUserTeamName));
        }
        // The children run after their models are set, so they bind this pass's values.
        executeBindingsOn(this.mboundView7);
        executeBindingsOn(this.mboundView8);
    }
}
