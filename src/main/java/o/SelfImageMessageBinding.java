/*
 * Binds a chat message layout holding an image, message text and timestamps to a ChatMessageVM,
 * plus two included layouts: a reply-parent view and a reactions view. Setters and observer
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits, re-reads from the view model only the values the set bits mark as stale, and
 * pushes them to the views through binding adapters. It then runs both included bindings. Three
 * observer slots are used: 0 for the view model, 1 for its highlight ObservableBoolean and 2 for
 * its reactions view model.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.ui.ChatBubbleLayout;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.ReplyToMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.app.dream11Pro.R;

public class SelfImageMessageBinding extends BaseChatMessageItemBinding {
  /**
   * Sized 9 to match the slot count passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
  
  private static final SparseIntArray sViewsWithIds;
  
  // One bit per observed property; 0x40 forces a full rebind.
  private long mDirtyFlags = -1L;
  
  private final CustomTextView messageTimeView;
  
  private final LinearLayout messageContainer;
  
  private final LayoutChatMessageReactionsBinding reactionsBinding;
  
  private final LinearLayout imageContainer;
  
  private final LayoutReplyParentMessageSelfMessageViewBinding replyParentBinding;
  
  static {
    // The reactions layout is included under slot 0 (messageContainer) and stored at slot 8; the
    // reply-parent layout is included under slot 1 (imageContainer) and stored at slot 7.
    sIncludes.setIncludes(0, new String[] { "layout_chat_message_reactions" }, new int[] { 8 }, new int[] { R.layout.layout_chat_message_reactions });
    sIncludes.setIncludes(1, new String[] { "layout_reply_parent_message_self_message_view" }, new int[] { 7 }, new int[] { R.layout.layout_reply_parent_message_self_message_view });
    // No views are looked up by id, so every bound view comes from the tag-indexed slots.
    sViewsWithIds = null;
  }
  
  public SelfImageMessageBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings walks the inflated tree once and returns the views and nested bindings indexed
    // by slot.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 9, sIncludes, sViewsWithIds));
  }
  
  private SelfImageMessageBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 3 matches the three observer slots (0, 1, 2) registered below; slots 4, 2, 5 and 6 are
    // handed to the base class.
    super(paramDataBindingComponent, paramView, 3, (ChatBubbleLayout)paramArrayOfObject[4], (ImageView)paramArrayOfObject[2], (LinkableCustomTextView)paramArrayOfObject[5], (CustomTextView)paramArrayOfObject[6]);
    // Binding tags are only needed while mapping, so they are cleared here.
    this.rootContainer.setTag(null);
    this.imageView.setTag(null);
    this.messageContainer = (LinearLayout)paramArrayOfObject[0];
    this.messageContainer.setTag(null);
    this.reactionsBinding = (LayoutChatMessageReactionsBinding)paramArrayOfObject[8];
    setContainedBinding(this.reactionsBinding);
    this.imageContainer = (LinearLayout)paramArrayOfObject[1];
    this.imageContainer.setTag(null);
    this.replyParentBinding = (LayoutReplyParentMessageSelfMessageViewBinding)paramArrayOfObject[7];
    setContainedBinding(this.replyParentBinding);
    this.messageTimeView = (CustomTextView)paramArrayOfObject[3];
    this.messageTimeView.setTag(null);
    this.messageTextView.setTag(null);
    this.timeView.setTag(null);
    setRootTag(paramView);
    // Marks everything dirty so the first pass binds every view.
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs, because 0x40 alone satisfies every mask tested in
      // executeBindings.
      this.mDirtyFlags = 64L;
    } 
    // The included bindings are invalidated too, since this flag does not reach them.
    this.replyParentBinding.invalidateAll();
    this.reactionsBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Bindings are pending if any bit is set here or if either include still has work.
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.replyParentBinding.hasPendingBindings())
      return true; 
    if (this.reactionsBinding.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    boolean handled;
    // Only variable id 6 is bound here; any other id returns false so the caller knows it was not
    // handled.
    if (6 == paramInt) {
      setChatMessage((ChatMessageVM)paramObject);
      handled = true;
    } else {
      handled = false;
    } 
    return handled;
  }
  
  public void setChatMessage(ChatMessageVM paramChatMessageVM) {
    // Moves observer slot 0 to the new view model, so its later property changes arrive through
    // onFieldChange with slot 0.
    updateRegistration(0, paramChatMessageVM);
    this.chatMessageVM = paramChatMessageVM;
    synchronized (this) {
      // Bit 0x1 is in every block mask, so a new view model refreshes every view.
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    this.replyParentBinding.setLifecycleOwner(paramLifecycleOwner);
    this.reactionsBinding.setLifecycleOwner(paramLifecycleOwner);
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // paramInt1 is the observer slot and paramInt2 is the id of the property that changed.
    switch (paramInt1) {
      default:
        return false;
      case 2:
        return onReactionsChanged(paramInt2);
      case 1:
        return onHighlightChanged(paramInt2);
      case 0:
        break;
    } 
    return onMessageChanged(paramInt2);
  }
  
  private boolean onMessageChanged(int paramInt) {
    // Property id 0 means all properties changed, so it sets the same bit as a new view model.
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    // Ids 48, 19 and 70 each set their own bit and refresh only the highlight, clickable or image
    // block respectively. Any other id is ignored and returns false.
    if (paramInt == 48) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    if (paramInt == 19) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      } 
    } 
    if (paramInt == 70) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onHighlightChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onReactionsChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so changes that arrive during this pass set fresh bits
      // for another pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ChatMessageVM chatMessageVM = this.chatMessageVM;
    ChatReactionsVM chatReactionsVM = null;
    boolean fileExists = false;
    boolean fileCommentMessageVisibility;
    long messageHighlightDuration;
    IMessageViewTouchListener viewLongPressListener;
    IMessageViewTouchListener imageViewLongPressListener;
    ReplyToMessageVM parentMessageVM;
    String readableTimestamp;
    String message;
    LinkableCustomTextView.OnLinkClickListener onLinkClickListener;
    String shareImageUrl;
    Animator.AnimatorListener animatorListener;
    int tagID;
    int highlightDrawable;
    boolean messageHighLightNeeded;
    boolean timeVisible;
    boolean messageHighlighted;
    // 0x7F covers every bit; when none is set, all values stay at their defaults and no block
    // below runs.
    if ((0x7FL & dirtyFlags) != 0L) {
      // 0x41 means a new view model or a full rebind. Example: onMessageChanged with id 70 sets
      // only 0x20, which fails this test and passes only the 0x61 tests, so only the image is
      // reloaded.
      if ((dirtyFlags & 0x41L) != 0L) {
        IMessage iMessage;
        if (chatMessageVM != null) {
          tagID = chatMessageVM.getTagID();
          parentMessageVM = chatMessageVM.getParentMessageVM();
          iMessage = chatMessageVM.getIMessage();
          viewLongPressListener = chatMessageVM.getViewLongPressListener();
          fileCommentMessageVisibility = chatMessageVM.getFileCommentMessageVisibility();
          imageViewLongPressListener = chatMessageVM.getImageViewLongPressListener();
          onLinkClickListener = chatMessageVM.getOnLinkClickListener();
        } else {
          parentMessageVM = null;
          iMessage = null;
          viewLongPressListener = null;
          imageViewLongPressListener = null;
          onLinkClickListener = null;
          tagID = 0;
          fileCommentMessageVisibility = false;
        } 
        // With a null view model, fileCommentMessageVisibility is false, so timeVisible becomes
        // true.
        timeVisible = !fileCommentMessageVisibility;
        if (iMessage != null) {
          message = iMessage.getMessage();
          readableTimestamp = iMessage.getReadableTimestamp();
        } else {
          readableTimestamp = null;
          message = null;
        } 
      } else {
        // These defaults are never applied, since every view write below is gated by the same mask
        // as the read above it.
        parentMessageVM = null;
        readableTimestamp = null;
        viewLongPressListener = null;
        imageViewLongPressListener = null;
        onLinkClickListener = null;
        message = null;
        tagID = 0;
        fileCommentMessageVisibility = false;
        timeVisible = false;
      } 
      if ((dirtyFlags & 0x4BL) != 0L) {
        ObservableBoolean messageHighlight;
        if (chatMessageVM != null) {
          messageHighLightNeeded = chatMessageVM.isMessageHighLightNeeded();
          animatorListener = chatMessageVM.getAnimatorListener();
          messageHighlight = chatMessageVM.isMessageHighlight();
          highlightDrawable = chatMessageVM.getHightlightDrawble();
          messageHighlightDuration = chatMessageVM.getMessageHighlightDuration();
        } else {
          messageHighlightDuration = 0L;
          messageHighlight = null;
          animatorListener = null;
          highlightDrawable = 0;
          messageHighLightNeeded = false;
        } 
        // Re-registered on each pass through this block so a replaced ObservableBoolean is still
        // observed; a null one leaves messageHighlighted false.
        updateRegistration(1, messageHighlight);
        messageHighlighted = (messageHighlight != null) ? messageHighlight.get() : false;
      } else {
        messageHighlightDuration = 0L;
        animatorListener = null;
        messageHighlighted = false;
        highlightDrawable = 0;
        messageHighLightNeeded = false;
      } 
      // 0x51 adds the bit for property 19; fileExists stays false when the view model is null.
      if ((dirtyFlags & 0x51L) != 0L && chatMessageVM != null)
        fileExists = chatMessageVM.isFileExits(); 
      shareImageUrl = ((dirtyFlags & 0x61L) != 0L && chatMessageVM != null) ? chatMessageVM.getShareImageUrl() : null;
      if ((dirtyFlags & 0x45L) != 0L) {
        if (chatMessageVM != null)
          chatReactionsVM = chatMessageVM.getReactions(); 
        // Slot 2 follows the current reactions view model; with a null view model, null is
        // registered here.
        updateRegistration(2, chatReactionsVM);
      } 
    } else {
      messageHighlightDuration = 0L;
      viewLongPressListener = null;
      imageViewLongPressListener = null;
      parentMessageVM = null;
      readableTimestamp = null;
      message = null;
      onLinkClickListener = null;
      shareImageUrl = null;
      chatReactionsVM = null;
      animatorListener = null;
      tagID = 0;
      highlightDrawable = 0;
      messageHighLightNeeded = false;
      timeVisible = false;
      messageHighlighted = false;
      fileExists = false;
      fileCommentMessageVisibility = false;
    } 
    if ((dirtyFlags & 0x41L) != 0L) {
      // rootContainer gets fileCommentMessageVisibility while messageTimeView gets its negation,
      // so exactly one of the two is marked visible.
      common.BindingAdaptersKt.setVisibility(this.rootContainer, Boolean.valueOf(fileCommentMessageVisibility));
      common.BindingAdaptersKt.setChatMessageViewTouchListener(this.messageContainer, viewLongPressListener);
      common.BindingAdaptersKt.setTagWithId(this.messageContainer, chatMessageVM, Integer.valueOf(tagID));
      common.BindingAdaptersKt.setChatMessageViewTouchListener(this.imageContainer, imageViewLongPressListener);
      this.replyParentBinding.setReplyParentVM(parentMessageVM);
      TextViewBindingAdapter.setText(this.messageTimeView, readableTimestamp);
      common.BindingAdaptersKt.setVisibility(this.messageTimeView, Boolean.valueOf(timeVisible));
      TextViewBindingAdapter.setText(this.messageTextView, message);
      o.LinkableTextBindings.setUrlLinkClickListener(this.messageTextView, onLinkClickListener);
      // The same readable timestamp feeds both messageTimeView and timeView.
      TextViewBindingAdapter.setText(this.timeView, readableTimestamp);
    } 
    if ((dirtyFlags & 0x61L) != 0L)
      ImageBindingAdapters.loadImage(this.imageView, shareImageUrl, AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.chat_image_upload_loader), AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.chat_image_upload_loader), (int)AppUtils.dpToPx(getRoot().getContext(), 8.0F)); 
    if ((dirtyFlags & 0x4BL) != 0L) {
      LinearLayout layout = this.messageContainer;
      // All highlight values read in the 0x4B block are passed together, so a change to any one of
      // them re-applies the whole animation call with freshly resolved colors.
      common.BindingAdaptersKt.setBackgroundColorAnimation(layout, getColorFromResource(layout, R.color.chat_message_highlight), getColorFromResource(this.messageContainer, R.color.chat_message_plain), messageHighlightDuration, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
    } 
    if ((dirtyFlags & 0x45L) != 0L)
      this.reactionsBinding.setReactions(chatReactionsVM); 
    // When fileExists is false, which includes a null view model, the image container stops taking
    // clicks.
    if ((dirtyFlags & 0x51L) != 0L)
      this.imageContainer.setClickable(fileExists); 
    // The included bindings run last so they see the parent view model and reactions set just
    // above.
    executeBindingsOn(this.replyParentBinding);
    executeBindingsOn(this.reactionsBinding);
  }
}
