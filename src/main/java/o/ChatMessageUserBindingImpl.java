/*
 * Binds a user chat message row to a ChatMessageVM: sender picture, name, linkable message text,
 * timestamp, an animated highlight background, and an included reactions layout whose count sets
 * the frame's bottom padding. Four observable slots feed onFieldChange: 0 the view model, 1 its
 * highlight flag, 2 the reaction count and 3 the reactions object. Each change sets a dirtyFlags
 * bit and requests a rebind. executeBindings takes and clears the bits, rereads only the values
 * whose mask matches and applies them, then runs the child reactions binding. Tapping the profile
 * image asks the view model's message handler for the sender's profile.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IChatUser;
import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageHandler;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.app.dream11Pro.R;

public class ChatMessageUserBindingImpl extends ChatMessageUserBinding implements ClickListenerCallback.Listener {
    /**
     * Nine view slots; the reactions layout included inside the slot 3 container has its binding
     * stored at index 7.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        includedLayouts.setIncludes(
                3,
                new String[]{"layout_chat_message_reactions"},
                new int[]{7},
                new int[]{com.app.dream11Pro.R.layout.layout_chat_message_reactions});
        // layout_message is found by id at index 8; the constructor reads indexes 0 to 7 only.
        viewIdMap.put(com.app.dream11Pro.R.id.layout_message, 8);
    }

    private final FrameLayout messageFrame;
    private final View.OnClickListener clickListener;
    private final LayoutChatMessageReactionsBinding reactionsBinding;
    private final LinearLayout messageLayout;
    /**
     * Bits: 0x1 view model, 0x2 highlight flag, 0x4 reaction count, 0x8 reactions object,
     * 0x10/0x20/0x40 for view-model field ids 48/73/77, and 0x80 full invalidation.
     */
    private long dirtyFlags = -1L;

    public ChatMessageUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ChatMessageUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots; indexes 2 to 6 become the profile image, container,
        // message, time and name views of the superclass.
        super(bindingComponent, root, 4
                , (CircularImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinkableCustomTextView) bindings[6]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[5]
        );
        this.profileImage.setTag(null);
        this.messageContainer.setTag(null);
        this.messageLayout = (LinearLayout) bindings[0];
        this.messageLayout.setTag(null);
        this.messageFrame = (FrameLayout) bindings[1];
        this.messageFrame.setTag(null);
        // Registering the included binding as contained ties its rebinds to this parent.
        this.reactionsBinding = (LayoutChatMessageReactionsBinding) bindings[7];
        setContainedBinding(this.reactionsBinding);
        this.messageText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Profile-image clicks arrive in onClickCallback with source id 1.
        this.clickListener = new ClickListenerCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 0x80, so a full invalidation rereads
            // every value and also attaches the click listener.
            dirtyFlags = 0x80L;
        }
        // The child is invalidated as well, since this binding only hands it the reactions object
        // and then runs the child's own pending work.
        this.reactionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in the child still counts, so it is not skipped.
        if (this.reactionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 6 is accepted; any other id changes nothing and returns false.
        if (6 == variableId) {
            setChatMessage((ChatMessageVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChatMessage(ChatMessageVM ChatMessage) {
        // Moves the slot 0 listener to the new view model, so the previous one no longer triggers
        // rebinds.
        updateRegistration(0, ChatMessage);
        this.viewModel = ChatMessage;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child observes with the same lifecycle owner as this binding.
        this.reactionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration.
        switch (localFieldId) {
            case 0:
                return onChatMessageChange(fieldId);
            case 1:
                return onMessageHighlightChange(fieldId);
            case 2:
                return onCountChange(fieldId);
            case 3:
                return onReactionsChange(fieldId);
        }
        return false;
    }

    private boolean onChatMessageChange(int fieldId) {
        // Field id 0 marks the whole view model. Ids 48, 73 and 77 each set their own bit so only
        // one block reruns; e.g. id 73 sets 0x20, which only the 0xa1 profile-picture mask
        // contains.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires for the highlight ObservableBoolean in slot 1. Bit 0x2 appears only in mask 0x93, so
     * only the highlight animation is reapplied.
     */
    private boolean onMessageHighlightChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is in mask 0x8d but not 0x89, so a count change recomputes the padding without
     * calling setReactions again.
     */
    private boolean onCountChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is in both 0x8d and 0x89, so a new reactions object redoes the padding and is handed
     * to the child.
     */
    private boolean onReactionsChange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits set while binding runs stay in the field for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String chatMessageIMessageSenderProfilePicUrl = null;
        boolean chatMessageShowUserTeamName = false;
        Integer countGet = null;
        ChatReactionsVM reactions = null;
        IMessage chatMessageIMessage = null;
        IChatUser chatMessageIMessageSender = null;
        String chatMessageIMessageMessage = null;
        boolean messageHighlightGet = false;
        Animator.AnimatorListener animatorListener = null;
        int chatMessageHightlightDrawble = 0;
        IMessageViewTouchListener viewLongPressListener = null;
        ChatMessageVM chatMessage = this.viewModel;
        boolean hasReactions = false;
        boolean chatMessageIsMessageHighLightNeeded = false;
        String chatMessageIMessageSenderName = null;
        long messageHighlightDuration = 0;
        boolean chatMessageShowProfilePic = false;
        int profilePicVisibility = 0;
        androidx.databinding.ObservableBoolean messageHighlight = null;
        androidx.databinding.ObservableField count = null;
        float messageFrameResourcesGetDimension = 0f;
        LinkableCustomTextView.OnLinkClickListener chatMessageOnLinkClickListener = null;
        String chatMessageIMessageReadableTimestamp = null;
        int chatMessageTagID = 0;

        // Values whose inputs did not change keep their defaults here and are not applied below,
        // because every apply step uses the same mask as its read step.
        if ((dirtyFlags & 0xffL) != 0) {
            // A null view model, message or sender leaves the related strings and listeners null,
            // and those nulls are then pushed to the views.
            if ((dirtyFlags & 0x81L) != 0) {
                if (chatMessage != null) {
                    chatMessageTagID = chatMessage.getTagID();
                    chatMessageIMessage = chatMessage.getIMessage();
                    viewLongPressListener = chatMessage.getViewLongPressListener();
                    chatMessageOnLinkClickListener = chatMessage.getOnLinkClickListener();
                }
                if (chatMessageIMessage != null) {
                    chatMessageIMessageSender = chatMessageIMessage.getSender();
                    chatMessageIMessageMessage = chatMessageIMessage.getMessage();
                    chatMessageIMessageReadableTimestamp = chatMessageIMessage.getReadableTimestamp();
                    chatMessageIMessageSenderName = chatMessageIMessage.getSenderName();
                }
                if (chatMessageIMessageSender != null) {
                    // read chatMessage.getIMessage().getSender().getProfilePicUrl()
                    chatMessageIMessageSenderProfilePicUrl = chatMessageIMessageSender.getProfilePicUrl();
                }
            }
            // The highlight observable is fetched on each pass, so the slot 1 registration follows
            // whichever instance the view model returns now.
            if ((dirtyFlags & 0x93L) != 0) {
                if (chatMessage != null) {
                    // read chatMessage.isMessageHighLightNeeded()
                    chatMessageIsMessageHighLightNeeded = chatMessage.isMessageHighLightNeeded();
                    // read chatMessage.getAnimatorListener()
                    animatorListener = chatMessage.getAnimatorListener();
                    // read chatMessage.isMessageHighlight()
                    messageHighlight = chatMessage.isMessageHighlight();
                    // read chatMessage.getHightlightDrawble()
                    chatMessageHightlightDrawble = chatMessage.getHightlightDrawble();
                    // read chatMessage.getMessageHighlightDuration()
                    messageHighlightDuration = chatMessage.getMessageHighlightDuration();
                }
                // With no view model this receives null, which removes any slot 1 listener.
                updateRegistration(1, messageHighlight);

                if (messageHighlight != null) {
                    // read chatMessage.isMessageHighlight().get()
                    messageHighlightGet = messageHighlight.get();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (chatMessage != null) {
                    // read chatMessage.getShowUserTeamName()
                    chatMessageShowUserTeamName = chatMessage.getShowUserTeamName();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (chatMessage != null) {
                    // read chatMessage.getShowProfilePic()
                    chatMessageShowProfilePic = chatMessage.getShowProfilePic();
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                    dirtyFlags |= chatMessageShowProfilePic ? 0x800L : 0x400L;
                }
                // INVISIBLE rather than GONE, so the row keeps the picture's space when it is
                // hidden.
                profilePicVisibility = chatMessageShowProfilePic ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x8dL) != 0) {
                if (chatMessage != null) {
                    // read chatMessage.getReactions()
                    reactions = chatMessage.getReactions();
                }
                // The reactions object is observed in slot 3 and its count in slot 2, so replacing
                // either one moves the matching listener.
                updateRegistration(3, reactions);

                if (reactions != null) {
                    // read chatMessage.getReactions().getCount()
                    count = reactions.getCount();
                }
                updateRegistration(2, count);

                if (count != null) {
                    // read chatMessage.getReactions().getCount().get()
                    countGet = (Integer) count.get();
                }

                // safeUnbox turns a null count into 0. E.g. count 3 gives true and
                // chat_message_reactions_padding; a count of 0 or null gives false and
                // chat_space_4.
                hasReactions = androidx.databinding.ViewDataBinding.safeUnbox(countGet) > 0;
                if ((dirtyFlags & 0x8dL) != 0) {
                    dirtyFlags |= hasReactions ? 0x200L : 0x100L;
                }
                messageFrameResourcesGetDimension =
                        this.messageFrame.getResources().getDimension(hasReactions ? R.dimen.chat_message_reactions_padding : R.dimen.chat_space_4);
            }
        }

        // Attached only on full invalidation; the callback reads the current view model at click
        // time, so it needs no rebinding when the view model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.profileImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.profileImage.setVisibility(profilePicVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The same default profile drawable is passed for both drawable arguments, and the URL
            // may be null when there is no sender.
            ImageBindingAdapters.loadImage(this.profileImage, chatMessageIMessageSenderProfilePicUrl,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImage.getContext(),
                            com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.profileImage.getContext(),
                            com.app.dream11Pro.R.drawable.ic_one_to_one_default_profile),
                    false, null, null, null);
            common.BindingAdaptersKt.setChatMessageViewTouchListener(this.messageLayout, viewLongPressListener);
            // The view model and its tag id are handed to setTagWithId for the message layout.
            common.BindingAdaptersKt.setTagWithId(this.messageLayout, chatMessage, chatMessageTagID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, chatMessageIMessageMessage);
            o.LinkableTextBindings.setUrlLinkClickListener(this.messageText, chatMessageOnLinkClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, chatMessageIMessageReadableTimestamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, chatMessageIMessageSenderName);
        }
        if ((dirtyFlags & 0x93L) != 0) {
            // With no view model, the duration is 0, the flags are false, and the listener and
            // drawable id are 0 or null. Both colours are resolved from resources on every
            // highlight pass.
            common.BindingAdaptersKt.setBackgroundColorAnimation(this.messageLayout, getColorFromResource(messageLayout, R.color.chat_message_highlight),
                    getColorFromResource(messageLayout, R.color.chat_message_plain), messageHighlightDuration,
                    chatMessageIsMessageHighLightNeeded, animatorListener, messageHighlightGet,
                    chatMessageHightlightDrawble);
        }
        if ((dirtyFlags & 0x8dL) != 0) {
            // getDimension returns the padding in pixels as a float.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.messageFrame, messageFrameResourcesGetDimension);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Receives null when the view model is null.
            this.reactionsBinding.setReactions(reactions);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Name visibility follows getShowUserTeamName, reread on bit 0x40 (field id 77).
            common.BindingAdaptersKt.setVisibility(this.nameText, chatMessageShowUserTeamName);
        }
        // Runs after setReactions, so the child applies the new value in this same pass.
        executeBindingsOn(reactionsBinding);
    }

    // callback impls
    @Override
    public final void onClickCallback(int sourceId, View view) {
        // chatMessage
        ChatMessageVM chatMessage = this.viewModel;
        // chatMessage != null
        boolean chatMessageJavaLangObjectNull = false;
        // chatMessage.getMessageHandler() != null
        boolean chatMessageHandlerJavaLangObjectNull = false;
        // chatMessage.getIMessage() != null
        boolean chatMessageIMessageJavaLangObjectNull = false;
        // chatMessage.getMessageHandler()
        IMessageHandler chatMessageHandler = null;
        // chatMessage.getIMessage()
        IMessage chatMessageIMessage = null;

        // Each step is null-checked before the next read. If the view model, its handler or its
        // message is null, the click does nothing; the handler is checked before the message is
        // fetched.
        chatMessageJavaLangObjectNull = (chatMessage) != (null);
        if (chatMessageJavaLangObjectNull) {
            chatMessageHandler = chatMessage.getMessageHandler();

            chatMessageHandlerJavaLangObjectNull = (chatMessageHandler) != (null);
            if (chatMessageHandlerJavaLangObjectNull) {
                chatMessageIMessage = chatMessage.getIMessage();

                chatMessageIMessageJavaLangObjectNull = (chatMessageIMessage) != (null);
                if (chatMessageIMessageJavaLangObjectNull) {
                    // Sender id and team name are read from the message at click time, not from
                    // the last binding pass.
                    chatMessageHandler.onUserProfileRequested(chatMessageIMessage.getSenderId(),
                            chatMessageIMessage.getSenderTeamName());
                }
            }
        }
    }
}
