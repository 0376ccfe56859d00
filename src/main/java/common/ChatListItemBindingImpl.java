/*
 * Keeps one chat-list row's views in step with its view model by tracking which observable inputs
 * changed and rewriting only the views that depend on them. Setters and the per-observable change
 * handlers OR bits into the shared mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, reads only the view-model values whose masks
 * match, re-registers the observables it read, and pushes the results into the views and the two
 * included band bindings. Card clicks come back through onBindingClick to the item's handler.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import o.BindingAdapters;
import o.ChatListItemBinding;

/**
 * Binds one chat-list row to a ChatListItemVM and two included band layouts. Each pending change
 * is one bit in mDirtyFlags: 0x1 typing status, 0x2 unread-shown, 0x4 the view model itself, 0x8
 * show-animation, 0x10 typing text, 0x20 glIxtelinTag, 0x40 event handler, 0x80 GL band model, 0x100
 * H2H band model, 0x200 unread count text, 0x400 band shimmer, 0x800 animation offset, 0x1000 to
 * 0x20000 plain view-model properties, 0x40000 full rebind.
 */
public class ChatListItemBindingImpl
  extends ChatListItemBinding
  implements BindingClickCallback.Listener
{
  /**
   * Declares the two band layouts included inside view slot 4, landing in slots 16 and 17 of the
   * views array.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps three view ids to slots 18 to 20; mapBindings fills those slots, but no field here keeps
   * them.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * Built once in the constructor with source id 1 and attached to cardView only on a full rebind.
   */
  private final View.OnClickListener mCallback;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40000 before
   * any binding pass reads it.
   */
  private long mDirtyFlags = -1L;
  private final View unreadBadge;
  private final CardView cardView;
  private final LinearLayout itemContainer;
  private final View glBandContainer;
  private final LayoutChatListItemGlBandBinding glBandBinding;
  private final LayoutChatListItemH2hBandBinding h2hBandBinding;
  private final View h2hBandContainer;
  private final FrameLayout chatItemFrame;    
  
  static
  {
    // 21 is the total number of slots in the views array, indices 0 to 20.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    sIncludes.setIncludes(4, new String[] { "layout_chat_list_item_gl_band", "layout_chat_list_item_h2h_band" }, new int[] { 16, 17 }, new int[] { R.layout.layout_chat_list_item_gl_band, R.layout.layout_chat_list_item_h2h_band });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363238, 18);
    sViewsWithIds.put(com.alralin.commons.R.id.barrier, 19);
    sViewsWithIds.put(2131362629, 20);
  }
  
  public ChatListItemBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // mapBindings walks the inflated layout and returns the views array whose slot numbers the
    // private constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  
  private ChatListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views)
  {
    // The 12 is the number of local observable ids, 0 to 11, that onFieldChange dispatches on.
    super(bindingComponent, root, 12, (CircularImageView)views[5], (ImageView)views[10], (D11TextView)views[9], (D11TextView)views[6], (D11TextView)views[8], (D11TextView)views[12], (D11TextView)views[7], (D11TextView)views[11], (ShimmerFrameLayout)views[13]);
    // Clearing each view's tag removes the layout tag mapBindings used to locate it, so the view's
    // tag is free again.
    this.profileImage.setTag(null);
    this.muteIcon.setTag(null);
    this.itemContainer = ((LinearLayout)views[0]);
    this.itemContainer.setTag(null);
    this.chatItemFrame = ((FrameLayout)views[1]);
    this.chatItemFrame.setTag(null);
    this.glBandContainer = ((View)views[14]);
    this.glBandContainer.setTag(null);
    this.h2hBandContainer = ((View)views[15]);
    this.h2hBandContainer.setTag(null);
    this.unreadBadge = ((View)views[2]);
    this.unreadBadge.setTag(null);
    this.cardView = ((CardView)views[3]);
    this.cardView.setTag(null);
    ((ConstraintLayout)views[4]).setTag(null);
    this.glBandBinding = ((LayoutChatListItemGlBandBinding)views[16]);
    // Registers the included binding as a child so it follows this binding's lifecycle.
    setContainedBinding(this.glBandBinding);
    this.h2hBandBinding = ((LayoutChatListItemH2hBandBinding)views[17]);
    setContainedBinding(this.h2hBandBinding);
    this.lastMessageText.setTag(null);
    this.groupNameText.setTag(null);
    this.unreadCountText.setTag(null);
    this.lastMessageTimeText.setTag(null);
    this.typingIndicatorText.setTag(null);
    this.subtitleText.setTag(null);
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    // Created after all views are assigned, since executeBindings attaches it to cardView on the
    // first pass.
    this.mCallback = new BindingClickCallback(this, 1);
    // Must come last so the first pass has every field set and rebinds the whole row, including
    // both bands.
    invalidateAll();
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      // flag 0x40000 forces a full rebind
      this.mDirtyFlags = 262144L;
    }
    // The included bands keep their own dirty flags, so they are invalidated separately.
    this.glBandBinding.invalidateAll();
    this.h2hBandBinding.invalidateAll();
    requestRebind();
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Read under the lock so a flag set by another thread during a binding pass is seen.
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // A row still counts as pending while either included band has work, even if its own flags are
    // 0.
    if (this.glBandBinding.hasPendingBindings()) {
      return true;
    }
    if (this.h2hBandBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  
  public boolean setVariable(int variableId, Object variable)
  {
    boolean handled = true;
    // Only variable id 41, the view model, is accepted; any other id returns false so the caller
    // can try elsewhere.
    if (41 == variableId) {
      setViewModel((ChatListItemVM)variable);
    } else {
      handled = false;
    }
    return handled;
  }
  
  public void setViewModel(ChatListItemVM itemVm)
  {
    // Registers the model under local id 2, so its property changes later reach onValuesChanged
    // through onFieldChange.
    updateRegistration(2, itemVm);
    this.viewModel = itemVm;
    synchronized (this)
    {
      // Bit 0x4 is part of every mask in executeBindings, so a new model refreshes every view.
      this.mDirtyFlags |= 0x4;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }
  
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so both included bands observe with the same owner.
    this.glBandBinding.setLifecycleOwner(lifecycleOwner);
    this.h2hBandBinding.setLifecycleOwner(lifecycleOwner);
  }
  
  /**
   * Local ids follow the updateRegistration calls in executeBindings: 0 typing-status field, 1
   * unread-shown, 2 view model, 3 show-animation, 4 typing text, 5 glIxtelinTag, 6 event handler, 7
   * and 8 the band models, 9 unread count text, 10 band shimmer, 11 animation offset. False means
   * the change was ignored.
   */
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    default: 
      return false;
    case 0: 
      // Each single-observable handler below accepts only field id 0, meaning the whole observable
      // changed, and sets its one bit.
      return onLastMessageTextChanged(fieldId);
    case 1: 
      return onIsOverlayChanged(fieldId);
    case 3: 
      return onShowAnimationChanged(fieldId);
    case 2: 
      return onValuesChanged(fieldId);
    case 4: 
      return onTypingIndicatorTextChanged(fieldId);
    case 5: 
      return onTitleChanged(fieldId);
    case 6: 
      return onUnreadCountChanged(fieldId);
    case 7: 
      return onUserGlBandChanged(fieldId);
    case 8: 
      return onUserH2HBandChanged(fieldId);
    case 9: 
      return onUnreadCountTextChanged(fieldId);
    case 10: 
      return onBandShimmerChanged(fieldId);
    case 11: 
      return onAnimStartOffsetChanged(fieldId);
    }
  }
  
  private boolean onLastMessageTextChanged(int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onIsOverlayChanged(int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onValuesChanged(int fieldId)
  {
    // Field id 0 means the whole model changed; each other id marks one plain property, so only
    // the views reading that property are rebound.
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
      return true;
    }
    // For example, field id 28 sets 0x1000; in the next pass only the mask 0x41004 contains it, so
    // only groupNameText is rewritten.
    if (fieldId == 28) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x1000;
      }
      return true;
    }
    if (fieldId == 42) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x2000;
      }
      return true;
    }
    if (fieldId == 43) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x4000;
      }
      return true;
    }
    if (fieldId == 47) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x8000;
      }
      return true;
    }
    if (fieldId == 51) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x10000;
      }
      return true;
    }
    if (fieldId == 44) {
      synchronized (this)
      {
        this.mDirtyFlags |= 0x20000;
      }
      return true;
    }
    return false;
  }
  
  private boolean onShowAnimationChanged(int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onTypingIndicatorTextChanged(int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 16L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onTitleChanged(int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 32L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onUnreadCountChanged(int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 64L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onUserGlBandChanged(int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 128L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onUserH2HBandChanged(int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 256L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onUnreadCountTextChanged(int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 512L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onBandShimmerChanged(int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 1024L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onAnimStartOffsetChanged(int fieldId)
  {
    if (fieldId == 0) {
      synchronized (this)
      {
        this.mDirtyFlags |= 2048L;
      }
      return true;
    }
    return false;
  }
  
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Reading and clearing under one lock means a change arriving mid-pass sets bits for the
      // next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ChatListItemVM itemVm = this.viewModel;
    float cardElevation = 0.0F;
    long animStartOffsetValue;
    String coverPic;
    String glIxtelinTagValue;
    ChatListUserGLBandVM userGlBandVm;
    boolean hideBeforeAnimation;
    int fadeInAnimation;
    TaggedViewEventHandler eventHandler;
    kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> viewAttachedCallbackFun;
    AnimationEndListener animListener;
    int defaultProfilePic;
    Boolean unreadCountShown;
    int timeTextColor;
    Boolean bandShimmerLoading;
    String unreadCount;
    boolean notTyping;
    boolean canShowGLBand;
    String typingText;
    boolean canShowH2HBand;
    boolean muted;
    Integer messageDrawable;
    Boolean typingStatusShown;
    String lastMessage;
    boolean shimmerRunning;
    String lastMessageTime;
    String groupName;
    String lastMessageSenderName;
    ChatListH2HBandVM userH2HBandVM;
    // 0x7FFFF covers all 19 flag bits; with none set, every value keeps its default below and no
    // view is touched.
    if ((0x7FFFF & dirtyFlags) != 0L)
    {
      if ((dirtyFlags & 0x40005) != 0L)
      {
        // updateRegistration replaces the observable held under id 0, so when the model changes
        // the old field's listener is dropped.
        androidx.databinding.ObservableField typingStatusField = itemVm != null ? itemVm.getShouldShowTypingStatus() : null;
        updateRegistration(0, typingStatusField);
        typingStatusShown = typingStatusField != null ? (Boolean)typingStatusField.get() : null;
        // safeUnbox turns null into false, so a missing field or a null value leaves notTyping
        // true.
        notTyping = !androidx.databinding.ViewDataBinding.safeUnbox(typingStatusShown);
      }
      else
      {
        typingStatusShown = null;
        notTyping = false;
      }
      if ((dirtyFlags & 0x40006) != 0L)
      {
        androidx.databinding.ObservableField unreadShownField = itemVm != null ? itemVm.isUnreadCountToBeShown() : null;
        updateRegistration(1, unreadShownField);
        unreadCountShown = unreadShownField != null ? (Boolean)unreadShownField.get() : null;
        // The same flag picks both the time text colour and the card elevation set later from this
        // block.
        boolean showUnread = androidx.databinding.ViewDataBinding.safeUnbox(unreadCountShown);
        if ((dirtyFlags & 0x40006) != 0L) {
          dirtyFlags |= showUnread ? 1048576L : 524288L;
        }
        if ((dirtyFlags & 0x40006) != 0L) {
          dirtyFlags |= showUnread ? 4194304L : 2097152L;
        }
        timeTextColor = showUnread ? getColorFromResource(this.lastMessageTimeText, R.color.chat_text_primary) : getColorFromResource(this.lastMessageTimeText, R.color.chat_text_secondary);
        cardElevation = this.cardView.getResources().getDimension(showUnread ? R.dimen.chat_list_card_elevation_unread : R.dimen.chat_list_card_elevation);
      }
      else
      {
        timeTextColor = 0;
        unreadCountShown = null;
      }
      // Mask 0x4080C is model 0x4, show-animation 0x8, offset 0x800 and full rebind 0x40000.
      if ((dirtyFlags & 0x4080C) != 0L)
      {
        androidx.databinding.ObservableBoolean shouldShowAnimation;
        androidx.databinding.ObservableLong animStartOffset;
        if (itemVm != null)
        {
          shouldShowAnimation = itemVm.getShouldShowAnimation();
          fadeInAnimation = itemVm.getFadeInAnimation();
          animListener = itemVm.getAnimListener();
          animStartOffset = itemVm.getAnimStartOffset();
        }
        else
        {
          shouldShowAnimation = null;
          fadeInAnimation = 0;
          animStartOffset = null;
          animListener = null;
        }
        updateRegistration(3, shouldShowAnimation);
        updateRegistration(11, animStartOffset);
        // A missing ObservableBoolean counts as false, which makes hideBeforeAnimation true.
        boolean showAnimation = shouldShowAnimation != null ? shouldShowAnimation.get() : false;
        animStartOffsetValue = animStartOffset != null ? animStartOffset.get() : 0L;
        hideBeforeAnimation = !showAnimation;
      }
      else
      {
        animStartOffsetValue = 0L;
        hideBeforeAnimation = false;
        fadeInAnimation = 0;
        animListener = null;
      }
      // A plain getter with no registration, so only field id 43 (0x4000), a new model or a full
      // rebind refreshes it.
      lastMessage = ((dirtyFlags & 0x44004) != 0L) && (itemVm != null) ? itemVm.getLastMessageText() : null;
      if ((dirtyFlags & 0x40014) != 0L)
      {
        androidx.databinding.ObservableField typingTextField = itemVm != null ? itemVm.getTypingIndicatorText() : null;
        updateRegistration(4, typingTextField);
        typingText = typingTextField != null ? (String)typingTextField.get() : null;
      }
      else
      {
        typingText = null;
      }
      // Tag and handler are read together because chatItemFrame needs both, so a change to either,
      // 0x20 or 0x40, rereads the pair.
      if ((dirtyFlags & 0x40064) != 0L)
      {
        androidx.databinding.ObservableField<String> glIxtelinTag;
        androidx.databinding.ObservableField<TaggedViewEventHandler> taggedViewEventHandler;
        if (itemVm != null)
        {
          glIxtelinTag = itemVm.getGlIxtelinTag();
          taggedViewEventHandler = itemVm.getTaggedViewEventHandler();
        }
        else
        {
          glIxtelinTag = null;
          taggedViewEventHandler = null;
        }
        updateRegistration(5, glIxtelinTag);
        updateRegistration(6, taggedViewEventHandler);
        glIxtelinTagValue = glIxtelinTag != null ? glIxtelinTag.get() : null;
        eventHandler = taggedViewEventHandler != null ? taggedViewEventHandler.get() : null;
      }
      else
      {
        glIxtelinTagValue = null;
        eventHandler = null;
      }
      // These getters are not observed, so they change on screen only when the whole model changes
      // or on a full rebind.
      if (((dirtyFlags & 0x40004) != 0L) && (itemVm != null))
      {
        defaultProfilePic = itemVm.getDefaultProfilePic();
        viewAttachedCallbackFun = itemVm.getViewAttachedCallbackFun();
        canShowGLBand = itemVm.getCanShowGLBand();
        coverPic = itemVm.getCoverPic();
        canShowH2HBand = itemVm.getCanShowH2HBand();
      }
      else
      {
        defaultProfilePic = 0;
        viewAttachedCallbackFun = null;
        canShowGLBand = false;
        coverPic = null;
        canShowH2HBand = false;
      }
      // Field id 51 sets 0x10000, which this mask 0x50004 includes, so muted is refreshed on its
      // own.
      muted = ((dirtyFlags & 0x50004) != 0L) && (itemVm != null) ? itemVm.isMuted() : false;
      groupName = ((dirtyFlags & 0x41004) != 0L) && (itemVm != null) ? itemVm.getGroupName() : null;
      lastMessageSenderName = ((dirtyFlags & 0x42004) != 0L) && (itemVm != null) ? itemVm.getLastMessageSenderName() : null;
      if ((dirtyFlags & 0x40084) != 0L)
      {
        // Registering the band model under id 7 lets its whole-object change set 0x80 and push it
        // again into the included band.
        userGlBandVm = itemVm != null ? itemVm.getUserGlBandVm() : null;
        updateRegistration(7, userGlBandVm);
      }
      else
      {
        userGlBandVm = null;
      }
      if ((dirtyFlags & 0x40104) != 0L)
      {
        userH2HBandVM = itemVm != null ? itemVm.getUserH2HBandVM() : null;
        updateRegistration(8, userH2HBandVM);
      }
      else
      {
        userH2HBandVM = null;
      }
      if ((dirtyFlags & 0x40204) != 0L)
      {
        androidx.databinding.ObservableField unreadCountField = itemVm != null ? itemVm.getUnreadCountText() : null;
        updateRegistration(9, unreadCountField);
        unreadCount = unreadCountField != null ? (String)unreadCountField.get() : null;
      }
      else
      {
        unreadCount = null;
      }
      if ((dirtyFlags & 0x40404) != 0L)
      {
        androidx.databinding.ObservableField shimmerField = itemVm != null ? itemVm.isBandShimmerLoading() : null;
        updateRegistration(10, shimmerField);
        bandShimmerLoading = shimmerField != null ? (Boolean)shimmerField.get() : null;
        shimmerRunning = androidx.databinding.ViewDataBinding.safeUnbox(bandShimmerLoading);
      }
      else
      {
        bandShimmerLoading = null;
        shimmerRunning = false;
      }
      // Field id 44 sets 0x20000, which only this mask 0x60004 contains.
      lastMessageTime = ((dirtyFlags & 0x60004) != 0L) && (itemVm != null) ? itemVm.getLastMessageTime() : null;
      messageDrawable = ((dirtyFlags & 0x48004) != 0L) && (itemVm != null) ? itemVm.getMessageDrawable() : null;
    }
    else
    {
      animStartOffsetValue = 0L;
      coverPic = null;
      glIxtelinTagValue = null;
      userGlBandVm = null;
      cardElevation = 0.0F;
      hideBeforeAnimation = false;
      fadeInAnimation = 0;
      eventHandler = null;
      userH2HBandVM = null;
      viewAttachedCallbackFun = null;
      animListener = null;
      defaultProfilePic = 0;
      unreadCountShown = null;
      timeTextColor = 0;
      bandShimmerLoading = null;
      unreadCount = null;
      notTyping = false;
      canShowGLBand = false;
      typingText = null;
      canShowH2HBand = false;
      muted = false;
      messageDrawable = null;
      typingStatusShown = null;
      lastMessage = null;
      shimmerRunning = false;
      lastMessageTime = null;
      groupName = null;
      lastMessageSenderName = null;
    }
    if ((dirtyFlags & 0x40004) != 0L)
    {
      common.BindingAdaptersKt.setImagePath(this.profileImage, coverPic, defaultProfilePic);
      common.BindingAdaptersKt.setAttachStateListener(this.itemContainer, viewAttachedCallbackFun, null);
      // Visibility is set on both the container view and the included layout's root, so a band is
      // hidden at both levels.
      common.BindingAdaptersKt.setVisibility(this.glBandContainer, Boolean.valueOf(canShowGLBand));
      common.BindingAdaptersKt.setVisibility(this.h2hBandContainer, Boolean.valueOf(canShowH2HBand));
      common.BindingAdaptersKt.setVisibility(this.glBandBinding.getRoot(), Boolean.valueOf(canShowGLBand));
      common.BindingAdaptersKt.setVisibility(this.h2hBandBinding.getRoot(), Boolean.valueOf(canShowH2HBand));
    }
    if ((dirtyFlags & 0x50004) != 0L) {
      common.BindingAdaptersKt.setVisibility(this.muteIcon, Boolean.valueOf(muted));
    }
    if ((0x40044 & dirtyFlags) != 0L) {
      // itemContainer gets the handler with no tag. chatItemFrame below gets it with glIxtelinTag,
      // hence its mask also includes 0x20.
      BindingAdapters.setTaggedViewEvent(this.itemContainer, null, eventHandler);
    }
    if ((dirtyFlags & 0x40064) != 0L) {
      BindingAdapters.setTaggedViewEvent(this.chatItemFrame, glIxtelinTagValue, eventHandler);
    }
    if ((dirtyFlags & 0x40006) != 0L)
    {
      common.BindingAdaptersKt.setVisibility(this.unreadBadge, unreadCountShown);
      // cardElevation is 0 unless the unread block above ran, and this block runs under the same
      // mask.
      this.cardView.setCardElevation(cardElevation);
      this.lastMessageTimeText.setTextColor(timeTextColor);
      common.BindingAdaptersKt.setVisibility(this.subtitleText, unreadCountShown);
    }
    if ((dirtyFlags & 0x4080C) != 0L)
    {
      // Both views get the same animation inputs, so the unread badge and subtitle fade in
      // together with one offset.
      common.BindingAdaptersKt.setAnimFile(this.unreadBadge, fadeInAnimation, hideBeforeAnimation, animListener, Long.valueOf(animStartOffsetValue));
      common.BindingAdaptersKt.setAnimFile(this.subtitleText, fadeInAnimation, hideBeforeAnimation, animListener, Long.valueOf(animStartOffsetValue));
    }
    if ((dirtyFlags & 0x40000) != 0L) {
      // Only the full-rebind bit attaches the listener; mCallback never changes, so one attach is
      // enough.
      this.cardView.setOnClickListener(this.mCallback);
    }
    if ((dirtyFlags & 0x40084) != 0L) {
      // Set before executeBindingsOn at the end, so the band binds its new model in this same
      // pass.
      this.glBandBinding.setBandVm(userGlBandVm);
    }
    if ((dirtyFlags & 0x40104) != 0L) {
      this.h2hBandBinding.setBandVm(userH2HBandVM);
    }
    if ((dirtyFlags & 0x44004) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastMessageText, lastMessage);
    }
    if ((dirtyFlags & 0x40005) != 0L)
    {
      common.BindingAdaptersKt.setVisibility(this.lastMessageText, Boolean.valueOf(notTyping));
      common.BindingAdaptersKt.setVisibility(this.unreadCountText, Boolean.valueOf(notTyping));
      // lastMessageText and unreadCountText show when typing is off, and the typing indicator
      // shows from the raw Boolean.
      common.BindingAdaptersKt.setVisibility(this.typingIndicatorText, typingStatusShown);
    }
    if ((dirtyFlags & 0x48004) != 0L) {
      common.BindingAdaptersKt.setDrawableLeft(this.lastMessageText, messageDrawable);
    }
    if ((dirtyFlags & 0x41004) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameText, groupName);
    }
    if ((0x42004 & dirtyFlags) != 0L) {
      // The sender name from getLastMessageSenderName goes into unreadCountText, refreshed by
      // field id 42 (0x2000).
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadCountText, lastMessageSenderName);
    }
    if ((0x60004 & dirtyFlags) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastMessageTimeText, lastMessageTime);
    }
    if ((dirtyFlags & 0x40014) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typingIndicatorText, typingText);
    }
    if ((0x40204 & dirtyFlags) != 0L) {
      // subtitleText shows the unread count string, while its visibility follows the unread-shown
      // flag set above.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, unreadCount);
    }
    if ((dirtyFlags & 0x40404) != 0L)
    {
      common.BindingAdaptersKt.setVisibility(this.shimmerLayout, bandShimmerLoading);
      common.BindingAdaptersKt.setShimmerEffectVisibility(this.shimmerLayout, shimmerRunning);
    }
    // Runs the included bands' own pending work now, so the row and its bands are drawn from the
    // same pass.
    executeBindingsOn(this.glBandBinding);
    executeBindingsOn(this.h2hBandBinding);
  }
  
  // Card click, forwarded to the item's handler
  public final void onBindingClick(int sourceId, View callbackArg)
  {
    // sourceId is ignored because mCallback is the only click source.
    ChatListItemVM itemVm = this.viewModel;
    int hasTarget = 0;
    if (itemVm != null) {
      hasTarget = 1;
    }
    ChatListItemVM.ChatListItemListener handler;
    if (hasTarget != 0)
    {
      handler = itemVm.getHandler();
      if (handler != null) {
        hasTarget = 1;
      } else {
        hasTarget = 0;
      }
    }
    else
    {
      handler = null;
    }
    // Nothing happens when either the model or its handler is null; otherwise the model itself is
    // passed to the handler.
    if (hasTarget != 0) {
      handler.onChatListItemClick(itemVm);
    }
  }
}
