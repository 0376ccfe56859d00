/*
 * Binds a GroupLeaderboardVM to a leaderboard band layout: three observable fields supply a
 * background drawable, a tagged-text event handler and a visibility flag, and two click callbacks
 * both start the view model's multi tour. Changes are tracked as bits in mDirtyFlags, set by
 * onFieldChange, setViewModel and invalidateAll. executeBindings then consumes them in one pass,
 * reading only the fields whose bits are set and pushing them into the views.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.ui.DreamRecyclerView;

import common.TaggedViewEventHandler;
import com.app.dream11Pro.R;

public class GroupLeaderboardBandBindingImpl extends GroupLeaderboardBandBinding implements BindingOnClickListener.valueOf {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 background, 0x2 event handler, 0x4 visibility (matching registration ids 0, 1, 2),
   * 0x8 view model replaced, 0x10 full rebind. Starts at -1, so every bit is set.
   */
  private long mDirtyFlags = -1L;

  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  public GroupLeaderboardBandBindingImpl(DataBindingComponent component, View view) {
    // Maps 4 views from the layout into the bindings array that the private constructor unpacks.
    this(component, view, mapBindings(component, view, 4, sIncludes, sViewsWithIds));
  }

  private GroupLeaderboardBandBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 3, (View)bindings[2], (ConstraintLayout)bindings[0], (DreamRecyclerView)bindings[1], (ImageView)bindings[3]);
    this.mboundView0.setTag(null);
    this.mboundView4.setTag(null);
    this.mboundView1.setTag(null);
    this.mboundView3.setTag(null);
    setRootTag(view);
    this.mCallback1 = new BindingOnClickListener(this, 1);
    this.mCallback2 = new BindingOnClickListener(this, 2);
    // Sets bit 0x10 and requests a rebind, so the click listeners and all three fields are bound
    // on the first pass.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshots and clears the flags under the lock, so a change arriving while binding sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    GroupLeaderboardVM viewModel = this.mViewModel;
    Drawable groupLeaderBoardBackground = null;
    Boolean leaderboardEntryPointBandVisibility = null;
    TaggedViewEventHandler taggedViewEventHandler;
    // 0x1F means any bit is set; each field below is read only when its own bit, 0x8 or 0x10 is
    // set, e.g. 0x19 = 0x10 | 0x8 | 0x1 for the background.
    if ((dirtyFlags & 0x1FL) != 0L) {
      if ((dirtyFlags & 0x19L) != 0L) {
        ObservableField<Drawable> backgroundField = (viewModel != null) ? viewModel.getGroupLeaderBoardBackground() : null;
        // Re-registers local id 0 on the current field, which is null when there is no view model.
        updateRegistration(0, backgroundField);
        if (backgroundField != null) {
          groupLeaderBoardBackground = backgroundField.get();
        }
      }
      if ((dirtyFlags & 0x1AL) != 0L) {
        ObservableField<TaggedViewEventHandler> handlerField = (viewModel != null) ? viewModel.getTaggedViewEventHandler() : null;
        updateRegistration(1, handlerField);
        taggedViewEventHandler = (handlerField != null) ? handlerField.get() : null;
      } else {
        taggedViewEventHandler = null;
      }
      if ((dirtyFlags & 0x1CL) != 0L) {
        ObservableField<Boolean> visibilityField = (viewModel != null) ? viewModel.getLeaderboardEntryPointBandVisibility() : null;
        updateRegistration(2, visibilityField);
        if (visibilityField != null) {
          leaderboardEntryPointBandVisibility = visibilityField.get();
        }
      }
    } else {
      taggedViewEventHandler = null;
    }
    // The callbacks are final, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0L) {
      this.mboundView0.setOnClickListener(this.mCallback1);
      this.mboundView3.setOnClickListener(this.mCallback2);
    }
    if ((dirtyFlags & 0x19L) != 0L) {
      ViewBindingAdapter.setBackground(this.mboundView4, groupLeaderBoardBackground);
    }
    if ((dirtyFlags & 0x1AL) != 0L) {
      // The tag text comes from a string resource and is paired with the current handler, which
      // may be null.
      GroupChatBindingAdapters.setTaggedText(this.mboundView4, this.mboundView4.getResources().getString(R.string.group_leaderboard_band_tag), taggedViewEventHandler);
    }
    if ((dirtyFlags & 0x1CL) != 0L) {
      common.BindingAdaptersKt.setVisibility(this.mboundView1, leaderboardEntryPointBandVisibility);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L) ? true : false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 16L;
    } 
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // Both source ids lead to the same startMultiTour call; with no view model the click does
    // nothing.
    if (sourceId != 1) {
      if (sourceId == 2) {
        GroupLeaderboardVM groupLeaderboardVM = this.mViewModel;
        if (groupLeaderboardVM != null) {
          groupLeaderboardVM.startMultiTour();
        } 
      } 
    } else {
      GroupLeaderboardVM groupLeaderboardVM = this.mViewModel;
      if (groupLeaderboardVM != null) {
        groupLeaderboardVM.startMultiTour();
      } 
    } 
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id given to updateRegistration; each handler sets that field's bit only
    // when fieldId is 0 and returns whether a rebind is needed.
    switch (localFieldId) {
      default:
        return false;
      case 2:
        return onChangeViewModelLeaderboardEntryPointBandVisibility(fieldId);
      case 1:
        return onChangeViewModelTaggedViewEventHandler(fieldId);
      case 0:
        break;
    } 
    return onChangeViewModelGroupLeaderBoardBackground(fieldId);
  }

  @Override
  public void setViewModel(GroupLeaderboardVM viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // 0x8 makes all three fields be re-read and re-registered against the new view model on the
      // next pass.
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 26 is the only variable id this binding accepts, the same id setViewModel announces.
    if (26 == variableId) {
      setViewModel((GroupLeaderboardVM)variable);
      return true;
    } 
    return false;
  }

  private boolean onChangeViewModelGroupLeaderBoardBackground(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      }  
      return true;
    } 
    return false;
  }

  private boolean onChangeViewModelTaggedViewEventHandler(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      }  
      return true;
    } 
    return false;
  }

  private boolean onChangeViewModelLeaderboardEntryPointBandVisibility(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      }  
      return true;
    } 
    return false;
  }
}
