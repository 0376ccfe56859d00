/*
 * Data binding for a layout whose root ConstraintLayout takes its click action from the bound
 * UserGlRankVm. setVm and invalidateAll record pending work in mDirtyFlags under the object's
 * lock, then request a rebind. executeBindings later takes and clears those flags. If any flag is
 * set, it reads the vm's onEmptyStateClicked and applies it to the root through setOnClick.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class UserGlRankBindingImpl extends UserGlRankBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // One view id maps to binding slot 1, while slot 0 holds the root.
    sViewsWithIds.put(2131363928, 1);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks a new vm and bit 0x2 marks a full invalidation. The constructor replaces this
   * all-ones start value through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public UserGlRankBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private UserGlRankBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so any earlier bits are replaced by 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 53 is the only one accepted. Any other id leaves the binding unchanged and
    // returns false.
    if (53 == variableId) {
      setVm((UserGlRankVm) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(UserGlRankVm Vm) {
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given no local observable fields, so no field change needs handling.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a setVm during binding sets fresh bits for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserGlRankVm vm = mVm;
    Function0<Unit> userGlRankvmOnEmptyStateClicked1 = null;

    // After setVm and before any pass, the flags are 0x3 and this branch runs. A null vm binds a
    // null click action.
    if ((dirtyFlags & 0x3L) != 0) {

      if (vm != null) {
        // read vm.onEmptyStateClicked
        userGlRankvmOnEmptyStateClicked1 = vm.getOnEmptyStateClicked();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      common.BindingAdaptersKt.setOnClick(this.mboundView0, userGlRankvmOnEmptyStateClicked1);
    }
  }

}
