/*
 * Binds one chat message bubble: profile picture, sender name, linked message text, timestamp, an
 * optional shared image, a highlight animation on the row background, and included layouts for the
 * reactions row and the replied-to parent message. Slot 0 observes the highlight flag (bit 1), 1
 * the reaction count (bit 2), 2 the reactions model (bit 4) and 3 the view model (bit 8), whose
 * property ids 48, 73, 77 and 70 set bits 16 to 128. Bit 256 is a full invalidation.
 * executeBindings clears the bits under the lock, reads only what the set bits need, applies each
 * view group under its own mask and then runs both children.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class ChatMessageBubbleBinding extends ChatMessageBubbleBindingBase implements ClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Profile click listener, created once with id 1 and attached to the profile image only on a
     * full pass.
     */
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private final CustomTextView mboundView7;
    private final FrameLayout mboundView1;
    /**
     * Child bindings for the included reactions and reply layouts. They are linked with
     * setContainedBinding and executed at the end of every pass.
     */
    private final LayoutChatMessageReactionsBinding mboundView12;
    private final LayoutReplyParentMessageOtherMessageViewBinding mboundView11;

    @Override
    public final void onClickCallback(int i, View view) {
        // Reads the model at click time. The click does nothing if the model, its handler or its
        // message is null. Otherwise the sender id and team name go to onUserProfileRequested.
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
        // There are 13 slots. Indices 0 to 10 hold tagged views of this layout, and 11 and 12 hold
        // the included layouts. Reactions (index 12) is included inside the view at index 3, and
        // the reply view (index 11) inside the view at index 5.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(3, new String[]{"layout_chat_message_reactions"}, new int[]{12}, new int[]{R.layout.layout_chat_message_reactions});
        sIncludes.setIncludes(5, new String[]{"layout_reply_parent_message_other_message_view"}, new int[]{11}, new int[]{R.layout.layout_reply_parent_message_other_message_view});
        sViewsWithIds = null;
    }

    public ChatMessageBubbleBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ChatMessageBubbleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 4 is the number of observed slots. The views at indices 8, 2, 6, 3, 9, 10 and 4 fill the
        // parent's fields by argument position.
        super(dataBindingComponent, view, 4, (ChatBubbleLayout) objArr[8], (CircularImageView) objArr[2], (ImageView) objArr[6], (LinearLayout) objArr[3], (LinkableCustomTextView) objArr[9], (CustomTextView) objArr[10], (CustomTextView) objArr[4]);
        this.mDirtyFlags = -1L;
        this.bubbleLayout.setTag(null);
        this.profileImage.setTag(null);
        this.mediaImage.setTag(null);
        this.mediaContainer.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[1];
        this.mboundView1 = frameLayout;
        frameLayout.setTag(null);
        LayoutChatMessageReactionsBinding reactionsBinding = (LayoutChatMessageReactionsBinding) objArr[12];
        this.mboundView12 = reactionsBinding;
        // Links the reactions child to this binding so it is part of the same binding tree.
        setContainedBinding(reactionsBinding);
        ((LinearLayout) objArr[5]).setTag(null);
        LayoutReplyParentMessageOtherMessageViewBinding replyBinding = (LayoutReplyParentMessageOtherMessageViewBinding) objArr[11];
        this.mboundView11 = replyBinding;
        setContainedBinding(replyBinding);
        CustomTextView customTextView = (CustomTextView) objArr[7];
        this.mboundView7 = customTextView;
        customTextView.setTag(null);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        this.mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 is part of every apply mask below (264, 256, 296, 392, 281, 270, 268, 328),
            // so a full pass rebinds every view.
            this.mDirtyFlags = 256L;
        }
        // Both children are invalidated too, so a full pass here also fully rebinds the included
        // layouts.
        this.mboundView11.invalidateAll();
        this.mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending work for this binding.
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        return this.mboundView12.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 6 is accepted, and any other id returns false without changing
        // anything.
        if (6 != i) {
            return false;
        }
        setViewModel((ChatMessageVM) obj);
        return true;
    }

    public void setViewModel(ChatMessageVM chatMessageVM) {
        // Observing the model on slot 3 routes its property notifications to onChangeViewModel,
        // where each listed id sets its own bit.
        updateRegistration(3, chatMessageVM);
        this.mViewModel = chatMessageVM;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children receive the same lifecycle owner as this binding.
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Slot numbers follow the registrations in executeBindings: 0 is the highlight flag, 1 the
        // reaction count, 2 the reactions model and 3 the view model. Any other slot returns
        // false.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    return onChangeViewModel(i2);
                }
                return onChangeReactions(i2);
            }
            return onChangeReactionCount(i2);
        }
        return onChangeMessageHighlight(i2);
    }

    private boolean onChangeMessageHighlight(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactionCount(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReactions(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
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
        } else if (i == 77) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (i != 70) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ChatMessageVM chatMessageVM = this.mViewModel;
        float f = 0.0f;
        long messageHighlightDuration;
        int profileVisibility;
        String shareImageUrl;
        String readableTimestamp;
        String message;
        IMessageViewTouchListener viewLongPressListener;
        ReplyToMessageVM parentMessageVM;
        boolean fileCommentMessageVisibility;
        IMessageViewTouchListener imageViewLongPressListener;
        LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
        String senderName;
        boolean showUserTeamName;
        String profilePicUrl;
        boolean showTimestamp;
        int hightlightDrawble;
        int tagID;
        boolean messageHighLightNeeded;
        Animator.AnimatorListener animatorListener;
        boolean messageHighlighted;
        ChatReactionsVM reactions;
        // Mask 511 covers bits 1 through 256, so any dirty bit enters this block. Each sub-block
        // then tests its own narrower mask.
        if ((j & 511) != 0) {
            // Mask 264 (bit 8 or 256): the model was replaced or fully invalidated. The message,
            // sender, listeners, tag id and parent-message model are re-read, and a null model or
            // message leaves them null, 0 or false.
            if ((j & 264) != 0) {
                IMessage iMessage;
                if (chatMessageVM != null) {
                    iMessage = chatMessageVM.getIMessage();
                    imageViewLongPressListener = chatMessageVM.getImageViewLongPressListener();
                    onLinkClickListener = chatMessageVM.getOnLinkClickListener();
                    tagID = chatMessageVM.getTagID();
                    parentMessageVM = chatMessageVM.getParentMessageVM();
                    viewLongPressListener = chatMessageVM.getViewLongPressListener();
                    fileCommentMessageVisibility = chatMessageVM.getFileCommentMessageVisibility();
                } else {
                    iMessage = null;
                    imageViewLongPressListener = null;
                    onLinkClickListener = null;
                    tagID = 0;
                    parentMessageVM = null;
                    viewLongPressListener = null;
                    fileCommentMessageVisibility = false;
                }
                IChatUser sender;
                if (iMessage != null) {
                    sender = iMessage.getSender();
                    message = iMessage.getMessage();
                    senderName = iMessage.getSenderName();
                    readableTimestamp = iMessage.getReadableTimestamp();
                } else {
                    readableTimestamp = null;
                    sender = null;
                    message = null;
                    senderName = null;
                }
                // showTimestamp is always the negation of fileCommentMessageVisibility, so the
                // separate timestamp view and bubbleLayout are shown in opposite states.
                showTimestamp = !fileCommentMessageVisibility;
                profilePicUrl = sender != null ? sender.getProfilePicUrl() : null;
            } else {
                readableTimestamp = null;
                imageViewLongPressListener = null;
                onLinkClickListener = null;
                tagID = 0;
                parentMessageVM = null;
                viewLongPressListener = null;
                fileCommentMessageVisibility = false;
                profilePicUrl = null;
                message = null;
                senderName = null;
                showTimestamp = false;
            }
            // Mask 281 adds bit 1 (flag changed) and bit 16 (property 48) to the replace bits. The
            // flag is re-registered on slot 0 each time so the observer follows the model's
            // current flag.
            if ((j & 281) != 0) {
                ObservableBoolean messageHighlight;
                if (chatMessageVM != null) {
                    messageHighlight = chatMessageVM.isMessageHighlight();
                    hightlightDrawble = chatMessageVM.getHightlightDrawble();
                    messageHighlightDuration = chatMessageVM.getMessageHighlightDuration();
                    messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
                    animatorListener = chatMessageVM.getAnimatorListener();
                } else {
                    messageHighlightDuration = 0L;
                    messageHighlight = null;
                    hightlightDrawble = 0;
                    messageHighLightNeeded = false;
                    animatorListener = null;
                }
                updateRegistration(0, messageHighlight);
                // A null flag counts as not highlighted.
                messageHighlighted = messageHighlight != null ? messageHighlight.get() : false;
            } else {
                messageHighlightDuration = 0L;
                messageHighlighted = false;
                hightlightDrawble = 0;
                messageHighLightNeeded = false;
                animatorListener = null;
            }
            // Mask 296 adds bit 32, so property 73 alone refreshes the profile visibility. It is 0
            // (VISIBLE) when showProfilePic is true and 4 (INVISIBLE), which keeps the space,
            // otherwise. A null model gives 4.
            long j2 = j & 296;
            if (j2 != 0) {
                boolean showProfilePic;
                if (chatMessageVM != null) {
                    showProfilePic = chatMessageVM.getShowProfilePic();
                } else {
                    showProfilePic = false;
                }
                if (j2 != 0) {
                    // These bits stay in the local j and never reach mDirtyFlags.
                    j |= showProfilePic ? 4096 : 2048;
                }
                if (!showProfilePic) {
                    profileVisibility = 4;
                } else {
                    profileVisibility = 0;
                }
            } else {
                profileVisibility = 0;
            }
            // Mask 270 (bits 2, 4, 8, 256): the reactions model or its count changed. Both are
            // re-registered on slots 2 and 1. Worked case: a count of 3 gives hasReactions true
            // and the reactions padding, while a null count unboxes to 0 and selects chat_space_4.
            long j3 = j & 270;
            if (j3 != 0) {
                if (chatMessageVM != null) {
                    reactions = chatMessageVM.getReactions();
                } else {
                    reactions = null;
                }
                updateRegistration(2, reactions);
                ObservableField<Integer> count;
                if (reactions != null) {
                    count = reactions.getCount();
                } else {
                    count = null;
                }
                boolean hasReactions = true;
                updateRegistration(1, count);
                if (ViewDataBinding.safeUnbox(count != null ? count.get() : null) <= 0) {
                    hasReactions = false;
                }
                if (j3 != 0) {
                    j |= hasReactions ? 1024 : 512;
                }
                // getDimension returns pixels, and setPaddingBottom below applies them to the
                // frame at index 1.
                f = this.mboundView1.getResources().getDimension(hasReactions ? R.dimen.chat_message_reactions_padding : R.dimen.chat_space_4);
            } else {
                reactions = null;
            }
            // Mask 328 adds bit 64 (property 77) and mask 392 adds bit 128 (property 70). Each
            // single value is read only when its own bit or a replace bit is set.
            showUserTeamName = (j & 328) != 0 && chatMessageVM != null ? chatMessageVM.getShowUserTeamName() : false;
            shareImageUrl = (j & 392) != 0 && chatMessageVM != null ? chatMessageVM.getShareImageUrl() : null;
        } else {
            messageHighlightDuration = 0L;
            profileVisibility = 0;
            shareImageUrl = null;
            readableTimestamp = null;
            message = null;
            viewLongPressListener = null;
            parentMessageVM = null;
            fileCommentMessageVisibility = false;
            imageViewLongPressListener = null;
            onLinkClickListener = null;
            senderName = null;
            showUserTeamName = false;
            profilePicUrl = null;
            showTimestamp = false;
            hightlightDrawble = 0;
            tagID = 0;
            messageHighLightNeeded = false;
            animatorListener = null;
            messageHighlighted = false;
            reactions = null;
            f = 0.0f;
        }
        if ((j & 264) != 0) {
            // The two text-view visibilities use the same flag with opposite sense, and both are
            // set under the same mask, so they never disagree after a pass.
            common.BindingAdaptersKt.setVisibility(this.bubbleLayout, Boolean.valueOf(fileCommentMessageVisibility));
            ImageBindingAdapters.loadImage(this.profileImage, profilePicUrl, AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), AppCompatResources.getDrawable(this.profileImage.getContext(), R.drawable.ic_one_to_one_default_profile), false, null, null, null);
            common.BindingAdaptersKt.setChatMessageViewTouchListener(this.mediaContainer, imageViewLongPressListener);
            common.BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView0, viewLongPressListener);
            // The model itself and its tag id are stored on the root through setTagWithId each
            // time the model is replaced.
            common.BindingAdaptersKt.setTagWithId(this.mboundView0, chatMessageVM, Integer.valueOf(tagID));
            // The reply child gets its model here and runs at the end of this pass through
            // executeBindingsOn.
            this.mboundView11.setViewModel(parentMessageVM);
            TextViewBindingAdapter.setText(this.mboundView7, readableTimestamp);
            common.BindingAdaptersKt.setVisibility(this.mboundView7, Boolean.valueOf(showTimestamp));
            TextViewBindingAdapter.setText(this.messageText, message);
            o.LinkableTextBindings.setUrlLinkClickListener(this.messageText, onLinkClickListener);
            TextViewBindingAdapter.setText(this.timeText, readableTimestamp);
            TextViewBindingAdapter.setText(this.nameText, senderName);
        }
        // The click callback uses no model value, so it is attached only on a full pass.
        if ((j & 256) != 0) {
            this.profileImage.setOnClickListener(this.mCallback1);
        }
        if ((j & 296) != 0) {
            this.profileImage.setVisibility(profileVisibility);
        }
        if ((j & 392) != 0) {
            // The shared image uses the upload loader as both drawables and passes 8 dp, converted
            // to pixels with the root's context, as the last argument.
            ImageBindingAdapters.loadImage(this.mediaImage, shareImageUrl, AppCompatResources.getDrawable(this.mediaImage.getContext(), R.drawable.chat_image_upload_loader), AppCompatResources.getDrawable(this.mediaImage.getContext(), R.drawable.chat_image_upload_loader), (int) AppUtils.dpToPx(getRoot().getContext(), 8.0f));
        }
        if ((j & 281) != 0) {
            LinearLayout linearLayout = this.mboundView0;
            // Both colours are resolved from resources on each qualifying pass. The model supplies
            // the duration, the need flag, the listener, the current highlight state and the
            // drawable.
            common.BindingAdaptersKt.setBackgroundColorAnimation(linearLayout, getColorFromResource(linearLayout, R.color.chat_message_highlight), getColorFromResource(this.mboundView0, R.color.chat_message_plain), messageHighlightDuration, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(hightlightDrawble));
        }
        if ((j & 270) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.mboundView1, f);
        }
        // Mask 268 excludes bit 2, so a count change alone (j = 2) updates only the padding under
        // mask 270 and does not re-set the reactions child's model.
        if ((j & 268) != 0) {
            this.mboundView12.setViewModel(reactions);
        }
        if ((j & 328) != 0) {
            common.BindingAdaptersKt.setVisibility(this.nameText, Boolean.valueOf(showUserTeamName));
        }
        // The children run after this binding has pushed their models, so they bind the values set
        // in this same pass.
        executeBindingsOn(this.mboundView11);
        executeBindingsOn(this.mboundView12);
    }
}
