/*
 * Binds a chat message view model to a self-sent contest card row made of a root LinearLayout, a
 * timestamp text view and two included layouts for the contest card and the reactions. Pending
 * changes are kept as bits in mDirtyFlags, which setVm, invalidateAll and observable callbacks
 * through onFieldChange set. executeBindings clears those bits and refreshes only the views whose
 * inputs were marked. Three observables are tracked: the highlight flag in slot 0, the view model
 * in slot 1 and the reactions in slot 2. The included bindings are invalidated, executed and given
 * the lifecycle owner together with this one.
 */
package o;

import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.interfaces.IMessage;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

import internal.ChatMessageReactionsBinding;
import com.app.dream11Pro.R;

public class SelfContestCardMessageBinding extends AbstractChatMessageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
  
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  
  @NonNull
  private final LinearLayout mboundView0;
  
  @NonNull
  private final D11TextView mboundView2;
  
  @NonNull
  private final ChatDynamicContestCardBinding mboundView3;
  
  @NonNull
  private final ChatMessageReactionsBinding mboundView4;
  
  /**
   * Bits: 0x1 highlight flag, 0x2 view model, 0x4 reactions, 0x8 view model property 48, 0x10 full
   * invalidation; the constructor's invalidateAll replaces this initial value with 0x10.
   */
  private long mDirtyFlags = -1L;
  
  static {
    // Root index 0 includes the reactions layout at bound view 4, and the LinearLayout at index 1
    // includes the contest card at bound view 3, so the five mapped views hold indexes 0 to 4.
    INCLUDES.setIncludes(0, new String[] { "layout_chat_message_reactions" }, new int[] { 4 }, new int[] { R.layout.layout_chat_message_reactions });
    INCLUDES.setIncludes(1, new String[] { "layout_chat_dynamic_contest_card" }, new int[] { 3 }, new int[] { R.layout.layout_chat_dynamic_contest_card });
  }
  
  public SelfContestCardMessageBinding(@NonNull DataBindingComponent paramDataBindingComponent, @NonNull View paramView) {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, INCLUDES, sViewsWithIds));
  }
  
  private SelfContestCardMessageBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 3 is the number of observable slots used with updateRegistration below.
    super(paramDataBindingComponent, paramView, 3);
    this.mboundView0 = (LinearLayout)paramArrayOfObject[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (ChatMessageReactionsBinding)paramArrayOfObject[4];
    setContainedBinding(this.mboundView4);
    ((LinearLayout)paramArrayOfObject[1]).setTag(null);
    this.mboundView3 = (ChatDynamicContestCardBinding)paramArrayOfObject[3];
    setContainedBinding(this.mboundView3);
    this.mboundView2 = (D11TextView)paramArrayOfObject[2];
    this.mboundView2.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    long l1;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a change that arrives during binding marks
      // a new bit and triggers another pass instead of being lost.
      l1 = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ChatMessageVM chatMessageVM = this.vm;
    DynamicChatContestCardVM dynamicChatContestCardVM = null;
    String str = null;
    IMessageViewTouchListener iMessageViewTouchListener = null;
    kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> attachedCallback = null;
    // highlight needed / currently highlighted
    boolean bool = false;
    boolean bool1 = false;
    // tag id
    int m = 0;
    // highlight drawable
    int n = 0;
    ChatReactionsVM chatReactionsVM = null;
    Animator.AnimatorListener animatorListener = null;
    // 0x1F is the union of all five bits, so nothing is read from the view model when no flag is
    // set.
    if ((l1 & 0x1FL) != 0L) {
      if ((l1 & 0x12L) != 0L) {
        IMessage iMessage = null;
        if (chatMessageVM != null) {
          m = chatMessageVM.getTagID();
          dynamicChatContestCardVM = chatMessageVM.getChatDynamicContestCard();
          iMessage = chatMessageVM.getIMessage();
          iMessageViewTouchListener = chatMessageVM.getViewLongPressListener();
          attachedCallback = chatMessageVM.getViewAttachedCallbackFun();
        } 
        if (iMessage != null)
          str = iMessage.getReadableTimestamp(); 
      } 
      if ((l1 & 0x1BL) != 0L) {
        ObservableBoolean observableBoolean = null;
        if (chatMessageVM != null) {
          bool = chatMessageVM.isMessageHighLightNeeded();
          observableBoolean = chatMessageVM.isMessageHighlight();
          n = chatMessageVM.getHightlightDrawble();
          animatorListener = chatMessageVM.getAnimatorListener();
        } 
        // Registering the observable in slot 0 makes later changes to it call onFieldChange with
        // 0, which sets bit 0x1.
        updateRegistration(0, observableBoolean);
        if (observableBoolean != null)
          bool1 = observableBoolean.get(); 
      } 
      if ((l1 & 0x16L) != 0L) {
        if (chatMessageVM != null)
          chatReactionsVM = chatMessageVM.getReactions(); 
        updateRegistration(2, chatReactionsVM);
      } 
    } 
    // Mask 0x12 means the view model was replaced or everything was invalidated, so the touch
    // listener, tag, attach callback, contest card and timestamp are rebound.
    if ((l1 & 0x12L) != 0L) {
      common.BindingAdaptersKt.setChatMessageViewTouchListener(this.mboundView0, iMessageViewTouchListener);
      common.BindingAdaptersKt.setTagWithId(this.mboundView0, chatMessageVM, Integer.valueOf(m));
      common.BindingAdaptersKt.setAttachStateListener(this.mboundView0, attachedCallback, null);
      this.mboundView3.setContestCard(dynamicChatContestCardVM);
      TextViewBindingAdapter.setText(this.mboundView2, str);
    } 
    if ((l1 & 0x1BL) != 0L) {
      LinearLayout linearLayout1 = this.mboundView0;
      int k1 = getColorFromResource(linearLayout1, R.color.chat_message_highlight);
      LinearLayout linearLayout2 = this.mboundView0;
      int i1 = getColorFromResource(linearLayout2, R.color.chat_message_plain);
      // Animates the root background between the highlight and plain colors over 5000 ms, with
      // both highlight booleans and the drawable id taken from the view model.
      common.BindingAdaptersKt.setBackgroundColorAnimation(linearLayout1, k1, i1, 5000L, bool, animatorListener, bool1, Integer.valueOf(n));
    } 
    // Mask 0x16 passes the reactions view model on when the view model or its reactions changed,
    // or on full invalidation.
    if ((l1 & 0x16L) != 0L)
      this.mboundView4.setReactions(chatReactionsVM); 
    // The included bindings run after their variables are set above, so they bind the new values
    // in the same pass.
    executeBindingsOn(this.mboundView3);
    executeBindingsOn(this.mboundView4);
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.mboundView3.hasPendingBindings())
      return true; 
    if (this.mboundView4.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns 0x10 instead of OR-ing it, because full invalidation matches every mask used in
      // executeBindings.
      this.mDirtyFlags = 16L;
    } 
    this.mboundView3.invalidateAll();
    this.mboundView4.invalidateAll();
    requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(@NonNull LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView3.setLifecycleOwner(paramLifecycleOwner);
    this.mboundView4.setLifecycleOwner(paramLifecycleOwner);
  }
  
  public void setVm(@Nullable ChatMessageVM paramChatMessageVM) {
    // Slot 1 watches the new view model and replaces any earlier registration in that slot.
    updateRegistration(1, paramChatMessageVM);
    this.vm = paramChatMessageVM;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    // Property id 6 is the same id that setVariable accepts for the view model.
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject) {
    boolean bool = true;
    if (6 == paramInt) {
      setVm((ChatMessageVM)paramObject);
    } else {
      bool = false;
    } 
    return bool;
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 2:
        return onChangeReactions(paramInt2);
      case 1:
        return onChangeVm(paramInt2);
      case 0:
        break;
    } 
    // The slot number picks the handler: 0 is the highlight flag, 1 the view model and 2 the
    // reactions.
    return onChangeMessageHighlight(paramInt2);
  }
  
  private boolean onChangeMessageHighlight(int paramInt) {
    // A property id of 0 means the whole observable changed rather than one named property.
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeVm(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    // Property 48 sets only bit 0x8; for example, 0x8 & 0x12 = 0, 0x8 & 0x1B = 0x8 and 0x8 & 0x16
    // = 0, so only the highlight background animation is rebound.
    if (paramInt == 48) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onChangeReactions(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }
}
