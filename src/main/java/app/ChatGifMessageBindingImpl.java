/*
 * Binds a ChatMessageVM to a GIF chat message layout. The layout is a root FrameLayout holding a
 * LinearLayout with a timestamp text view and two included layouts, a GIF player and a reactions
 * row. Setting the VM, or a change in one of the three observed sources (highlight flag, VM,
 * reactions), sets bits in mDirtyFlags. executeBindings takes and clears those bits under the
 * lock, reads only the VM values its bits cover, and pushes them to the views and child bindings.
 * It then flushes both child bindings, and invalidateAll marks everything dirty, including the
 * children.
 */
package app;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

import common.GifMediaVM;

import o.LayoutChatMessageReactionsBinding;
import o.LayoutGifPlayerBinding;

public class ChatGifMessageBindingImpl
  extends ChatGifMessageBinding
{
  /**
   * Five binding slots: 0 root, 1 LinearLayout, 2 timestamp, 3 and 4 the included GIF player and
   * reactions bindings filled by mapBindings.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags;
  private final FrameLayout mBoundView0;
  private final LayoutGifPlayerBinding gifPlayerBinding;
  private final LayoutChatMessageReactionsBinding reactionsBinding;
  private final D11TextView timestampView;
  
  static
  {
    // The included layouts are attached under slot 1, the LinearLayout, and land in slots 3 and 4
    // of the bindings array read by the constructor.
    sIncludes.setIncludes(1, new String[] { "layout_gif_player", "layout_chat_message_reactions" }, new int[] { 3, 4 }, new int[] { R.layout.layout_gif_player, R.layout.layout_chat_message_reactions });
  }
  
  public ChatGifMessageBindingImpl(androidx.databinding.DataBindingComponent component, View view)
  {
    this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
  }
  
  private ChatGifMessageBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings)
  {
    // Three observable local fields, ids 0 to 2, match the cases handled in onFieldChange.
    super(component, view, 3);
    // All bits set until invalidateAll below narrows it to bit 16, which every mask in
    // executeBindings includes.
    mDirtyFlags = -1L;
    mBoundView0 = ((FrameLayout)bindings[0]);
    mBoundView0.setTag(null);
    ((LinearLayout)bindings[1]).setTag(null);
    gifPlayerBinding = ((LayoutGifPlayerBinding)bindings[3]);
    setContainedBinding(gifPlayerBinding);
    reactionsBinding = ((LayoutChatMessageReactionsBinding)bindings[4]);
    setContainedBinding(reactionsBinding);
    timestampView = ((D11TextView)bindings[2]);
    timestampView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning rather than OR-ing is enough because bit 16 alone selects every rebind branch:
      // 0x12, 0x1B and 0x16 all contain 0x10.
      mDirtyFlags = 16L;
    }
    gifPlayerBinding.invalidateAll();
    reactionsBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Pending work in either child binding also counts, so this is true until both children are
      // flushed as well.
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (gifPlayerBinding.hasPendingBindings()) {
      return true;
    }
    return reactionsBinding.hasPendingBindings();
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean handled = true;
    // Variable id 6 is the only one accepted; any other id returns false so the caller knows it
    // was not applied.
    if (6 == variableId) {
      setChatMessageVM((ChatMessageVM)variable);
    } else {
      handled = false;
    }
    return handled;
  }
  
  public void setChatMessageVM(ChatMessageVM vm)
  {
    // Registers the VM as observable field 1, so its property changes arrive in onFieldChange as
    // localFieldId 1.
    updateRegistration(1, vm);
    chatMessageVM = vm;
    synchronized (this)
    {
      // Bit 2 means the VM itself changed and is part of all three rebind masks.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(LifecycleOwner owner)
  {
    super.setLifecycleOwner(owner);
    gifPlayerBinding.setLifecycleOwner(owner);
    reactionsBinding.setLifecycleOwner(owner);
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
    // Local ids are 0 the highlight ObservableBoolean, 1 the VM, 2 the reactions object; others
    // are not tracked here.
    default: 
      return false;
    case 2: 
      return onReactionsChanged(fieldId);
    case 1: 
      return onMessageChanged(fieldId);
    case 0: 
      return onHighlightChanged(fieldId);
    }
  }
  
  private boolean onHighlightChanged(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onMessageChanged(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        mDirtyFlags |= 2L;
        return true;
      }
    }
    // A change to property 48 sets bit 8, which appears only in mask 0x1B, so only the highlight
    // background is rebound, not the timestamp, touch listener or reactions.
    if (fieldId == 48)
    {
      synchronized (this)
      {
        mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }
  
  private boolean onReactionsChanged(int fieldId)
  {
    if (fieldId == 0)
    {
      synchronized (this)
      {
        mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Flags are copied and cleared inside the lock so changes arriving during binding set fresh
      // bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ChatMessageVM vm = chatMessageVM;
    int tagId = 0;
    int highlightDrawable = 0;
    GifMediaVM gifMediaVM = null;
    String readableTimestamp = null;
    ChatReactionsVM reactions = null;
    IMessageViewTouchListener viewLongPressListener = null;
    boolean messageHighLightNeeded = false;
    Animator.AnimatorListener animatorListener = null;
    boolean messageHighlighted = false;
    // 0x1F covers all five bits 1, 2, 4, 8 and 16.
    if ((dirtyFlags & 0x1FL) != 0L)
    {
      // 0x12 is bit 2 or 16: the VM was replaced or everything was invalidated.
      if ((dirtyFlags & 0x12L) != 0L)
      {
        IMessage iMessage = null;
        if (vm != null)
        {
          tagId = vm.getTagID();
          iMessage = vm.getIMessage();
          viewLongPressListener = vm.getViewLongPressListener();
          gifMediaVM = vm.getGifMediaVM();
        }
        // With a null VM or message the timestamp text is set to null.
        readableTimestamp = iMessage != null ? iMessage.getReadableTimestamp() : null;
      }
      // 0x1B is bits 1, 2, 8 and 16, so a highlight flag flip (bit 1) reaches the background
      // without re-reading the timestamp.
      if ((dirtyFlags & 0x1BL) != 0L)
      {
        androidx.databinding.ObservableBoolean messageHighlight = null;
        if (vm != null)
        {
          messageHighLightNeeded = vm.isMessageHighLightNeeded();
          messageHighlight = vm.isMessageHighlight();
          highlightDrawable = vm.getHightlightDrawble();
          animatorListener = vm.getAnimatorListener();
        }
        // Re-registering each pass moves observation to whatever ObservableBoolean the VM now
        // returns; a null value drops the registration.
        updateRegistration(0, messageHighlight);
        if (messageHighlight != null) {
          messageHighlighted = messageHighlight.get();
        }
      }
      if ((dirtyFlags & 0x16L) != 0L)
      {
        if (vm != null) {
          reactions = vm.getReactions();
        }
        // The reactions object is observed as field 2 so its changes set bit 4 and rebind only the
        // reactions row.
        updateRegistration(2, reactions);
      }
    }
    if ((dirtyFlags & 0x12L) != 0L)
    {
      common.BindingAdaptersKt.setChatMessageViewTouchListener(mBoundView0, viewLongPressListener);
      common.BindingAdaptersKt.setTagWithId(mBoundView0, vm, Integer.valueOf(tagId));
      gifPlayerBinding.setGifMediaVM(gifMediaVM);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(timestampView, readableTimestamp);
    }
    if ((dirtyFlags & 0x1BL) != 0L)
    {
      FrameLayout layout = mBoundView0;
      // Animates the root background between the highlight and plain colours over 5000 ms. It is
      // driven by the need-highlight flag, the current highlight value and the VM's drawable id,
      // which are false, false and 0 when the VM is null.
      common.BindingAdaptersKt.setBackgroundColorAnimation(layout, getColorFromResource(layout, R.color.chat_message_highlight), getColorFromResource(mBoundView0, R.color.chat_message_plain), 5000L, messageHighLightNeeded, animatorListener, messageHighlighted, Integer.valueOf(highlightDrawable));
    }
    if ((dirtyFlags & 0x16L) != 0L) {
      reactionsBinding.setReactions(reactions);
    }
    // Child bindings are flushed after their variables are set so the GIF player and reactions
    // show the new values in this same pass.
    executeBindingsOn(gifPlayerBinding);
    executeBindingsOn(reactionsBinding);
  }
}
