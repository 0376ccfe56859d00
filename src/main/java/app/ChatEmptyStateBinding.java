/*
 * Binds the chat empty-state layout to its view model and routes taps on its two buttons to the
 * model's handler. Setting the model, or a change notice from it, sets bits in a dirty mask and
 * requests a rebind. executeBindings later takes and clears that mask under the lock and pushes
 * the pager animation model into the pager view. Click listeners are attached on the first full
 * bind and forward their source id to _internalCallbackOnClick.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView;
import com.alralin.commons.R;
import common.PagerAnimationViewModel;
import o.OnClickCallback;

 public class ChatEmptyStateBinding extends BaseChatEmptyStateBinding implements OnClickCallback.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  
  private final View.OnClickListener createGroupClickListener;
  
  // Bit 0x1 marks a view model change, bit 0x2 the first full bind.
  private long mDirtyFlags = -1L;
  
  private final View.OnClickListener startDmClickListener;
  
  static {
    sIncludes = null;
    // Maps layout ids of views with no bound expression to binding slots 4 to 7, so mapBindings
    // stores them even though this class never reads those slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362819, 4);
    sViewsWithIds.put(2131362821, 5);
    sViewsWithIds.put(2131362820, 6);
    sViewsWithIds.put(R.id.guideline, 7);
  }
  
  public ChatEmptyStateBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings walks the view tree into an array of 8 slots; the private constructor casts
    // slots 0 to 3 as the bound views.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 8, sIncludes, sViewsWithIds));
  }
  
  private ChatEmptyStateBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 1 is the number of observed objects, matching the single registration slot 0 used for
    // the view model.
    super(paramDataBindingComponent, paramView, 1, (ConstraintLayout)paramArrayOfObject[3], (Dream11PagerAnimationView)paramArrayOfObject[1], (ConstraintLayout)paramArrayOfObject[0], (ConstraintLayout)paramArrayOfObject[2]);
    this.createGroupLayout.setTag(null);
    this.pagerAnimationView.setTag(null);
    this.layoutContainer.setTag(null);
    this.startDmLayout.setTag(null);
    setRootTag(paramView);
    // The ids 2 and 1 come back as the first argument of _internalCallbackOnClick, which uses them
    // to pick the handler method.
    this.createGroupClickListener = new OnClickCallback(this, 2);
    this.startDmClickListener = new OnClickCallback(this, 1);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the full-bind bit 0x2 and replaces any pending bits; executeBindings treats 0x2
      // as covering every step.
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    boolean bool = false;
    // 15 is the binding variable id for the view model; any other id is not handled and returns
    // false.
    if (15 == paramInt) {
      setViewModel((ChatEmptyStateVM)paramObject);
      bool = true;
    } 
    return bool;
  }
  
  public void setViewModel(ChatEmptyStateVM paramChatEmptyStateVM) {
    // Registers the model in slot 0, so its change notices reach onFieldChange with slot 0.
    updateRegistration(0, paramChatEmptyStateVM);
    this.chatEmptyStateVM = paramChatEmptyStateVM;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    if (paramInt1 != 0)
      return false; 
    return onVmChanged(paramInt2);
  }
  
  private boolean onVmChanged(int paramInt) {
    // Field id 0 means the whole object changed; any other property id returns false and schedules
    // nothing.
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public void executeBindings() {
    PagerAnimationViewModel pagerAnimationVM;
    long l1;
    synchronized (this) {
      l1 = this.mDirtyFlags;
      // Taking and clearing the mask in one locked step means notices arriving during the bind set
      // fresh bits for another pass instead of being lost.
      this.mDirtyFlags = 0L;
    } 
    ChatEmptyStateVM chatEmptyStateVM = this.chatEmptyStateVM;
    // Either a model change or the first bind refreshes the pager model; with no model, null is
    // passed to the view.
    if ((l1 & 0x3L) != 0L && chatEmptyStateVM != null) {
      pagerAnimationVM = chatEmptyStateVM.getPagerAnimationVM();
    } else {
      pagerAnimationVM = null;
    } 
    if ((l1 & 0x2L) != 0L) {
      this.createGroupLayout.setOnClickListener(this.createGroupClickListener);
      this.startDmLayout.setOnClickListener(this.startDmClickListener);
    } 
    if ((l1 & 0x3L) != 0L)
      this.pagerAnimationView.setPagerAnimationVM(pagerAnimationVM); 
  }
  
  // Source id 1 is the start-DM layout, 2 the create-group layout.
  @Override
  public final void _internalCallbackOnClick(int paramInt, View paramView) {
    // Reads the model and its handler at tap time, so a model set later is used; a tap with no
    // model or no handler does nothing.
    boolean bool2, bool3, bool1 = false;
    ChatEmptyStateVM chatEmptyStateVM;
    switch (paramInt) {
      default:
        return;
      case 2:
        chatEmptyStateVM = this.chatEmptyStateVM;
        if (chatEmptyStateVM != null) {
          bool2 = true;
        } else {
          bool2 = false;
        } 
        if (bool2) {
          ChatEmptyStateVM.IChatEmptyStateHandler iChatEmptyStateHandler = chatEmptyStateVM.getHandler();
          bool2 = bool1;
          if (iChatEmptyStateHandler != null)
            bool2 = true; 
          if (bool2) {
            iChatEmptyStateHandler.onCreateGroupClicked();
            return;
          } 
        } 
        return;
      case 1:
        break;
    } 
    chatEmptyStateVM = this.chatEmptyStateVM;
    if (chatEmptyStateVM != null) {
      bool3 = true;
    } else {
      bool3 = false;
    } 
    if (bool3) {
      ChatEmptyStateVM.IChatEmptyStateHandler iChatEmptyStateHandler = chatEmptyStateVM.getHandler();
      bool2 = bool1;
      if (iChatEmptyStateHandler != null)
        bool2 = true; 
      if (bool2) {
        iChatEmptyStateHandler.onStartDMClicked();
        return;
      } 
    } 
  }
}
