/*
 * Binds a ChatListVM to the chat list screen: a create-group button, a swipe-to-refresh wrapper, a
 * paginating recycler view, a shimmer include and an error-state include. Pending work is kept as
 * bits in mDirtyFlags: 0x1 for the vm, 0x2, 0x8, 0x10, 0x20 and 0x40 for the vm's observable
 * fields in slots 1 and 3 to 6, and 0x80 for a full rebind. setVm, onFieldChange and invalidateAll
 * only set bits and request a rebind. executeBindings later takes and clears those bits, re-reads
 * just the affected fields and pushes their values to the views, then runs the two includes.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ChatListFragmentBinding extends ChatListBinding implements OnClickCallback.Listener {
  
  /**
   * There are seven mapped slots. The root frame (slot 0) hosts the shimmer include at slot 5, and
   * the container (slot 2) hosts the error include at slot 6.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS =
  new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
  private static final SparseIntArray VIEWS_WITH_IDS;
  static {
    INCLUDED_LAYOUTS.setIncludes(0
      , new String[] {"layout_chat_list_shimmer"}
      , new int[] {5}
      , new int[] {com.app.dream11.R.layout.layout_chat_list_shimmer});
    INCLUDED_LAYOUTS.setIncludes(2
      , new String[] {"layout_chat_window_error_state"}
      , new int[] {6}
      , new int[] {com.app.dream11.R.layout.layout_chat_window_error_state});
    VIEWS_WITH_IDS = null;
  }
  
  private final ShimmerLayoutBindingImpl chatListShimmer;
  private final FrameLayout container;
  private final View.OnClickListener retryClickListener;

  /**
   * mapBindings returns the views in the order the private constructor casts them: 0 root frame, 1
   * swipe wrapper, 2 container, 3 recycler, 4 button, 5 shimmer, 6 error include.
   */
  public ChatListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
  }
  private ChatListFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the count of observable slots, 0 to 6, that onFieldChange dispatches on.
    super(bindingComponent, root, 7
        , (FloatingActionButton) bindings[4]
        , (ChatErrorStateBinding) bindings[6]
        , (CustomSwipeToRefresh) bindings[1]
        , (PaginationRecyclerView) bindings[3]
        );
    this.fab.setTag("CreateGroup");
    // Makes each include a child of this binding. The includes are also driven explicitly by
    // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings.
    setContainedBinding(this.includedLayout);
    this.chatListShimmer = (ShimmerLayoutBindingImpl) bindings[5];
    setContainedBinding(this.chatListShimmer);
    ((FrameLayout) bindings[0]).setTag(null);
    this.container = (FrameLayout) bindings[2];
    this.container.setTag(null);
    this.swipeToRefresh.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // listeners
    retryClickListener = new OnClickCallback(this, 1);
    // Replaces the all-ones starting value of mDirtyFlags with the full-rebind bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs. 0x80 is in every mask executeBindings tests, so one pass refreshes
    // all views and re-reads all fields.
    synchronized(this) {
        mDirtyFlags = 0x80L;
    }
    chatListShimmer.invalidateAll();
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (chatListShimmer.hasPendingBindings()) {
        return true;
    }
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 5, the id setVm notifies, is accepted; any other id changes nothing and returns
    // false.
    if (5 == variableId) {
      setVm((ChatListVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(ChatListVM Vm) {
    // Slot 0 now watches the new vm. A whole-object change on it returns through onFieldChange
    // case 0 and sets this same bit.
    updateRegistration(0, Vm);
    this.viewModel = Vm;
    synchronized(this) {
      // 0x1 is in every mask except the retry listener's, so a new vm re-reads and re-registers
      // all its fields and callbacks.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        chatListShimmer.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

  /**
   * Returning true marks a change that needs a rebind. Slot 1 is the loading-state field, 3 the
   * error state, 4 pagination, 5 the add-group button and 6 swipe refresh, as registered in
   * executeBindings.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onVmChanged(fieldId);
      case 1 :
        return onErrorBindingChanged(fieldId);
      case 2 :
        return onLoadingStateChanged(fieldId);
      case 3 :
        return onErrorStateChanged(fieldId);
      case 4 :
        return onPaginationEnabledChanged(fieldId);
      case 5 :
        return onAddGroupButtonChanged(fieldId);
      case 6 :
        return onShowSwipeRefreshChanged(fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the id ObservableField and ObservableBoolean send when their value is set,
   * marks the slot dirty; specific property ids are ignored.
   */
  private boolean onVmChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Serves slot 1, which executeBindings registers with the loading-state field, so bit 0x2
   * refreshes the shimmer and the container.
   */
  private boolean onErrorBindingChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingStateChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onErrorStateChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onPaginationEnabledChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onAddGroupButtonChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onShowSwipeRefreshChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Taking and clearing the bits under the lock means a change that arrives mid-pass sets fresh
    // bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ChatListVM vm = viewModel;
    boolean vmIsErrorStateHidden = false;
    kotlin.jvm.functions.Function0<kotlin.Unit> vmChatListFABClicked;
    kotlin.jvm.functions.Function0<kotlin.Unit> vmPullToRefresh;
    Boolean vmIsErrorStateToBeShownGet;
    Boolean vmAddGroupButtonToBeShownGet;
    Boolean vmIsLoadingStateToBeShownGet;
    PaginationRecyclerView.PaginationListener vmPaginationListener;
    boolean vmShowSwipeToRefreshGet;
    boolean vmIsLoadingStateHidden;
    boolean vmIsPaginationEnabledGet;

    // 0xfb is every bit but 0x4, which nothing below tests. Each inner mask is a field's own bit
    // plus 0x1 and 0x80. If only pagination changed, dirtyFlags is 0x10: only the 0x91 block reads
    // a field, and only setPagination runs. The other locals keep defaults that the later guards,
    // which use the same masks, never apply.
    if ((dirtyFlags & 0xfbL) != 0L) {
        if ((dirtyFlags & 0x83L) != 0L) {
                androidx.databinding.ObservableField vmIsLoadingStateToBeShown = null;
                if (vm != null) {
                    // read vm.isLoadingStateToBeShown()
                    vmIsLoadingStateToBeShown = vm.isLoadingStateToBeShown();
                }
                // Points slot 1 at the field the vm returns now, or at null when there is no vm.
                updateRegistration(1, vmIsLoadingStateToBeShown);

                if (vmIsLoadingStateToBeShown != null) {
                    vmIsLoadingStateToBeShownGet = (Boolean) vmIsLoadingStateToBeShown.get();
                } else {
                    vmIsLoadingStateToBeShownGet = null;
                }
                // safeUnbox maps null to false, so with no vm or an unset field the container is
                // passed true for its visibility.
                vmIsLoadingStateHidden = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingStateToBeShownGet);
        } else {
            vmIsLoadingStateToBeShownGet = null;
            vmIsLoadingStateHidden = false;
        }
        if ((dirtyFlags & 0x89L) != 0L) {
                androidx.databinding.ObservableField vmIsErrorStateToBeShown = null;
                if (vm != null) {
                    // read vm.isErrorStateToBeShown()
                    vmIsErrorStateToBeShown = vm.isErrorStateToBeShown();
                }
                updateRegistration(3, vmIsErrorStateToBeShown);

                if (vmIsErrorStateToBeShown != null) {
                    vmIsErrorStateToBeShownGet = (Boolean) vmIsErrorStateToBeShown.get();
                } else {
                    vmIsErrorStateToBeShownGet = null;
                }
                // Likewise, a null error flag passes true for the recycler's visibility, while the
                // error include receives the raw, possibly null, flag.
                vmIsErrorStateHidden = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsErrorStateToBeShownGet);
        } else {
            vmIsErrorStateToBeShownGet = null;
            vmIsErrorStateHidden = false;
        }
        if ((dirtyFlags & 0x91L) != 0L) {
            androidx.databinding.ObservableBoolean vmIsPaginationEnabled = null;
            if (vm != null) {
                // read vm.isPaginationEnabled()
                vmIsPaginationEnabled = vm.isPaginationEnabled();
            }
            updateRegistration(4, vmIsPaginationEnabled);

            if (vmIsPaginationEnabled != null) {
                vmIsPaginationEnabledGet = vmIsPaginationEnabled.get();
            } else {
                vmIsPaginationEnabledGet = false;
            }
        } else {
            vmIsPaginationEnabledGet = false;
        }
        // These callbacks are read through plain getters and are not observed, so they refresh
        // only on a new vm or a full rebind; with no vm they are set to null.
        if ((dirtyFlags & 0x81L) != 0L && vm != null) {
            vmPaginationListener = vm.getPaginationListener();
            vmPullToRefresh = vm.getPullToRefresh();
            vmChatListFABClicked = vm.getChatListFABClicked();
        } else {
            vmPaginationListener = null;
            vmPullToRefresh = null;
            vmChatListFABClicked = null;
        }
        if ((dirtyFlags & 0xa1L) != 0L) {
                androidx.databinding.ObservableField vmAddGroupButtonToBeShown = null;
                if (vm != null) {
                    // read vm.isAddGroupButtonToBeShown()
                    vmAddGroupButtonToBeShown = vm.isAddGroupButtonToBeShown();
                }
                updateRegistration(5, vmAddGroupButtonToBeShown);

                if (vmAddGroupButtonToBeShown != null) {
                    vmAddGroupButtonToBeShownGet = (Boolean) vmAddGroupButtonToBeShown.get();
                } else {
                    vmAddGroupButtonToBeShownGet = null;
                }
        } else {
            vmAddGroupButtonToBeShownGet = null;
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
                androidx.databinding.ObservableBoolean vmShowSwipeToRefresh = null;
                if (vm != null) {
                    // read vm.getShowSwipeToRefresh()
                    vmShowSwipeToRefresh = vm.getShowSwipeToRefresh();
                }
                updateRegistration(6, vmShowSwipeToRefresh);

                if (vmShowSwipeToRefresh != null) {
                    vmShowSwipeToRefreshGet = vmShowSwipeToRefresh.get();
                } else {
                    vmShowSwipeToRefreshGet = false;
                }
        } else {
            vmShowSwipeToRefreshGet = false;
        }
    } else {
        vmChatListFABClicked = null;
        vmPullToRefresh = null;
        vmIsErrorStateToBeShownGet = null;
        vmAddGroupButtonToBeShownGet = null;
        vmIsLoadingStateToBeShownGet = null;
        vmPaginationListener = null;
        vmShowSwipeToRefreshGet = false;
        vmIsLoadingStateHidden = false;
        vmIsPaginationEnabledGet = false;
    }
    if ((dirtyFlags & 0xa1L) != 0L) {
        common.BindingAdaptersKt.setVisibility(this.fab, vmAddGroupButtonToBeShownGet);
    }
    if ((dirtyFlags & 0x81L) != 0L) {
        common.BindingAdaptersKt.setOnClick(this.fab, vmChatListFABClicked);
        common.BindingAdaptersKt.setOnRefresh(this.swipeToRefresh, vmPullToRefresh);
        PaginationRecyclerView.setPaginationListener(this.recyclerView, vmPaginationListener);
    }
    if ((dirtyFlags & 0x89L) != 0L) {
        common.BindingAdaptersKt.setVisibility(this.includedLayout.getRoot(), vmIsErrorStateToBeShownGet);
        common.BindingAdaptersKt.setVisibility(this.recyclerView, Boolean.valueOf(vmIsErrorStateHidden));
    }
    // The retry listener never changes, so it is handed to the error include only on a full
    // rebind.
    if ((dirtyFlags & 0x80L) != 0L) {
        this.includedLayout.setOnRetryClick(retryClickListener);
    }
    if ((dirtyFlags & 0x83L) != 0L) {
        // The shimmer gets the raw loading flag and the container gets its inverse.
        this.chatListShimmer.setShimmerEnabled(vmIsLoadingStateToBeShownGet);
        common.BindingAdaptersKt.setVisibility(this.container, Boolean.valueOf(vmIsLoadingStateHidden));
    }
    if ((dirtyFlags & 0xc1L) != 0L) {
        common.BindingAdaptersKt.setRefreshing(this.swipeToRefresh, vmShowSwipeToRefreshGet);
    }
    if ((dirtyFlags & 0x91L) != 0L) {
        PaginationRecyclerView.setPagination(this.recyclerView, vmIsPaginationEnabledGet);
    }
    // Included bindings run after this pass has pushed setShimmerEnabled, so the shimmer binds the
    // new value in the same frame.
    executeBindingsOn(chatListShimmer);
    executeBindingsOn(includedLayout);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    ChatListVM vm = viewModel;
    boolean vmJavaLangObjectNull = false;

    vmJavaLangObjectNull = (vm) != (null);
    if (vmJavaLangObjectNull) {
        vm.onRetryClick();
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
