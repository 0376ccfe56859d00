/*
 * Binds the GIF bottom sheet layout to its view model. The model's observable Boolean fields show
 * or hide the search bar, back and cancel buttons, tag tabs, grid, loader and empty states, and
 * the search text is bound both ways. Each observable has its own registration slot and dirty bit,
 * and the model itself is slot 5. A change notice sets a bit and requests a rebind.
 * executeBindings then takes the mask, re-reads only the values whose bits are set, registers each
 * field it reads and updates only the matching views.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11.ui.CustomTabLayout;
import com.alralin.commons.R;
import com.giphy.sdk.ui.views.GPHGridCallback;
import com.giphy.sdk.ui.views.GiphyGridView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GifBottomSheetBinding extends BaseGifBottomSheetBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  private static final SparseIntArray sViewsWithIds;
  
  private final LinearLayout emptyStateLayout;
  
  private final ProgressBar loadingProgress;
  
  // Bits 0x1-0x200 mark the observables, 0x400 the typed text, 0x800 the first full bind.
  private long mDirtyFlags = -1L;
  
  private final LinearLayout recentEmptyStateLayout;
  
  /**
   * Inverse half of the two-way text binding: on each edit it copies the search box text into the
   * model's typed text. With no model, the edit is dropped.
   */
  private InverseBindingListener typedTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
        String str = TextViewBindingAdapter.getTextString(GifBottomSheetBinding.this.searchEditText);
        GifBottomSheetVM gifBottomSheetVM = GifBottomSheetBinding.this.gifBottomSheetVM;
        if (gifBottomSheetVM != null)
          gifBottomSheetVM.setTypedText(str); 
      }
    };
  
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps layout ids of views with no bound expression to slots 11 to 14 of the binding array.
    sViewsWithIds.put(2131364110, 11);
    sViewsWithIds.put(R.id.barrier, 12);
    sViewsWithIds.put(R.id.guideline, 13);
    sViewsWithIds.put(2131362117, 14);
  }
  
  private GifBottomSheetBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // 10 is the number of observable slots, 0 to 9; slots 0 to 10 of the mapped array hold the
    // views that have bindings.
    super(paramDataBindingComponent, paramView, 10, (CustomEditTextView)paramArrayOfObject[3], (GiphyGridView)paramArrayOfObject[7], (ImageView)paramArrayOfObject[1], (ImageView)paramArrayOfObject[4], (CoordinatorLayout)paramArrayOfObject[0], (LinearLayout)paramArrayOfObject[2], (CustomTabLayout)paramArrayOfObject[6], (View)paramArrayOfObject[5]);
    this.searchEditText.setTag(null);
    this.giphyGridView.setTag(null);
    this.searchBackButton.setTag(null);
    this.searchCancelButton.setTag(null);
    this.rootLayout.setTag(null);
    this.searchLayout.setTag(null);
    // The loader and both empty-state layouts are held as private fields of this class, cast from
    // slots 10, 8 and 9.
    this.loadingProgress = (ProgressBar)paramArrayOfObject[10];
    this.loadingProgress.setTag(null);
    this.emptyStateLayout = (LinearLayout)paramArrayOfObject[8];
    this.emptyStateLayout.setTag(null);
    this.recentEmptyStateLayout = (LinearLayout)paramArrayOfObject[9];
    this.recentEmptyStateLayout.setTag(null);
    this.searchTagsTabLayout.setTag(null);
    this.searchDivider.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  public GifBottomSheetBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 15 slots: 11 bound views plus the 4 id-only views listed in sViewsWithIds.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 15, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 2048 is 0x800, the full-bind bit. Every mask tested in executeBindings includes it, so
      // every view step runs.
      this.mDirtyFlags = 2048L;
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
    // 21 is the binding variable id for the view model; other ids return false.
    if (21 == paramInt) {
      setViewModel((GifBottomSheetVM)paramObject);
      bool = true;
    } 
    return bool;
  }
  
  public void setViewModel(GifBottomSheetVM paramGifBottomSheetVM) {
    // Slot 5 makes the model's own notices arrive in onFieldChange as slot 5. Bit 0x20 then
    // refreshes everything read from the model.
    updateRegistration(5, paramGifBottomSheetVM);
    this.gifBottomSheetVM = paramGifBottomSheetVM;
    synchronized (this) {
      this.mDirtyFlags |= 0x20L;
    } 
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Dispatches by registration slot. Slots 0 to 4 and 6 to 9 are the observable fields
    // registered in executeBindings, and slot 5 is the model.
    switch (paramInt1) {
      default:
        return false;
      case 9:
        return onShouldShowGiphyViewChanged(paramInt2);
      case 8:
        return onShouldShowSearchChanged(paramInt2);
      case 7:
        return onShowCloseFieldChanged(paramInt2);
      case 6:
        return onEmojiOrStickerSelectedChanged(paramInt2);
      case 5:
        return onGifBottomSheetVmChanged(paramInt2);
      case 4:
        return onShouldShowRecentEmptyStateChanged(paramInt2);
      case 3:
        return onLoadingChanged(paramInt2);
      case 2:
        return onShouldShowEmptyStateChanged(paramInt2);
      case 1:
        return onShouldShowSearchTagsChanged(paramInt2);
      case 0:
        break;
    } 
    return onShouldShowSearchBackChanged(paramInt2);
  }
  
  private boolean onShouldShowSearchBackChanged(int paramInt) {
    // Field id 0 is the whole-value change an ObservableField sends when set; other ids return
    // false.
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onShouldShowSearchTagsChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onShouldShowEmptyStateChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onLoadingChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onShouldShowRecentEmptyStateChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onGifBottomSheetVmChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
        return true;
      } 
    } 
    // Property id 85 on the model marks only the typed text (0x400). A text change then redoes
    // just the setText step under mask 0xC20, not the whole sheet.
    if (paramInt == 85) {
      synchronized (this) {
        this.mDirtyFlags |= 0x400L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onEmojiOrStickerSelectedChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onShowCloseFieldChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x80L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onShouldShowSearchChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x100L;
        return true;
      } 
    } 
    return false;
  }
  
  private boolean onShouldShowGiphyViewChanged(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x200L;
        return true;
      } 
    } 
    return false;
  }
  
  @Override
  public void executeBindings() {
    long l;
    synchronized (this) {
      // Snapshot and clear under the lock, so notices during the bind set bits for a later pass.
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    GifBottomSheetVM gifBottomSheetVM = this.gifBottomSheetVM;
    float f = 0.0F;
    Boolean shouldShowGiphyView;
    Boolean shouldShowSearch;
    Boolean shouldShowSearchBack;
    String typedText;
    Function0<Unit> onSearchBackClick;
    Boolean showCloseField;
    GPHGridCallback giphyCallback;
    Boolean shouldShowEmptyState;
    Boolean loading;
    Function0<Unit> onSearchCancelClick;
    Boolean shouldShowSearchTags;
    Boolean shouldShowRecentEmptyState;
    // 0xFFF covers bits 0x1 to 0x800, and every view step's mask lies inside it. If none is set,
    // all values stay null and no view step runs.
    if ((l & 0xFFFL) != 0L) {
      // Example: mask 0x821 is the first bind 0x800, plus the model 0x20, plus this field's bit
      // 0x1. The other field masks follow the same pattern with their own bit.
      if ((l & 0x821L) != 0L) {
        ObservableField<Boolean> shouldShowSearchBackField;
        if (gifBottomSheetVM != null) {
          shouldShowSearchBackField = gifBottomSheetVM.getShouldShowSearchBack();
        } else {
          shouldShowSearchBackField = null;
        } 
        // Registering at the point of reading ties slot 0 to the field of the current model, so
        // later sets on that field reach onShouldShowSearchBackChanged.
        updateRegistration(0, shouldShowSearchBackField);
        if (shouldShowSearchBackField != null) {
          shouldShowSearchBack = shouldShowSearchBackField.get();
        } else {
          shouldShowSearchBack = null;
        } 
      } else {
        shouldShowSearchBack = null;
      } 
      // Typed text comes from a plain getter; its mask 0xC20 adds the property-85 bit 0x400 to the
      // model and full-bind bits.
      if ((l & 0xC20L) != 0L && gifBottomSheetVM != null) {
        typedText = gifBottomSheetVM.getTypedText();
      } else {
        typedText = null;
      } 
      if ((l & 0x822L) != 0L) {
        ObservableField<Boolean> shouldShowSearchTagsField;
        if (gifBottomSheetVM != null) {
          shouldShowSearchTagsField = gifBottomSheetVM.getShouldShowSearchTags();
        } else {
          shouldShowSearchTagsField = null;
        } 
        updateRegistration(1, shouldShowSearchTagsField);
        if (shouldShowSearchTagsField != null) {
          shouldShowSearchTags = shouldShowSearchTagsField.get();
        } else {
          shouldShowSearchTags = null;
        } 
      } else {
        shouldShowSearchTags = null;
      } 
      if ((l & 0x824L) != 0L) {
        ObservableField<Boolean> shouldShowEmptyStateField;
        if (gifBottomSheetVM != null) {
          shouldShowEmptyStateField = gifBottomSheetVM.getShouldShowEmptyState();
        } else {
          shouldShowEmptyStateField = null;
        } 
        updateRegistration(2, shouldShowEmptyStateField);
        if (shouldShowEmptyStateField != null) {
          shouldShowEmptyState = shouldShowEmptyStateField.get();
        } else {
          shouldShowEmptyState = null;
        } 
      } else {
        shouldShowEmptyState = null;
      } 
      if ((l & 0x828L) != 0L) {
        ObservableField<Boolean> loadingField;
        if (gifBottomSheetVM != null) {
          loadingField = gifBottomSheetVM.isLoading();
        } else {
          loadingField = null;
        } 
        updateRegistration(3, loadingField);
        if (loadingField != null) {
          loading = loadingField.get();
        } else {
          loading = null;
        } 
      } else {
        loading = null;
      } 
      if ((l & 0x830L) != 0L) {
        ObservableField<Boolean> shouldShowRecentEmptyStateField;
        if (gifBottomSheetVM != null) {
          shouldShowRecentEmptyStateField = gifBottomSheetVM.getShouldShowRecentEmptyState();
        } else {
          shouldShowRecentEmptyStateField = null;
        } 
        updateRegistration(4, shouldShowRecentEmptyStateField);
        if (shouldShowRecentEmptyStateField != null) {
          shouldShowRecentEmptyState = shouldShowRecentEmptyStateField.get();
        } else {
          shouldShowRecentEmptyState = null;
        } 
      } else {
        shouldShowRecentEmptyState = null;
      } 
      // The click lambdas and the grid callback have no bit of their own, so they are re-read only
      // when the model changes or on the first bind.
      if ((l & 0x820L) != 0L && gifBottomSheetVM != null) {
        onSearchBackClick = gifBottomSheetVM.getOnSearchBackClick();
        onSearchCancelClick = gifBottomSheetVM.getOnSearchCancelClick();
        giphyCallback = gifBottomSheetVM.getGiphyCallback();
      } else {
        onSearchBackClick = null;
        onSearchCancelClick = null;
        giphyCallback = null;
      } 
      long l2 = l & 0x860L;
      if (l2 != 0L) {
        ObservableField emojiOrStickerSelectedField;
        if (gifBottomSheetVM != null) {
          emojiOrStickerSelectedField = gifBottomSheetVM.isEmojiORStickerSelected();
        } else {
          emojiOrStickerSelectedField = null;
        } 
        updateRegistration(6, emojiOrStickerSelectedField);
        // safeUnbox turns a null field or a null value into false, so having no model selects the
        // gif_grid_padding dimension.
        boolean bool2 = ViewDataBinding.safeUnbox((emojiOrStickerSelectedField != null) ? (Boolean)emojiOrStickerSelectedField.get() : null);
        if (l2 != 0L)
          if (bool2) {
            l |= 0x2000L;
          } else {
            l |= 0x1000L;
          }  
        if (bool2) {
          // The selected state picks between two dimension resources for the grid's left and right
          // padding. The padding step below uses the same 0x860 mask, so it runs only when f was
          // computed here.
          f = this.giphyGridView.getResources().getDimension(2131165382);
        } else {
          f = this.giphyGridView.getResources().getDimension(R.dimen.gif_grid_padding);
        } 
      } 
      if ((l & 0x8A0L) != 0L) {
        ObservableField showCloseFieldField;
        if (gifBottomSheetVM != null) {
          showCloseFieldField = gifBottomSheetVM.getShowCloseField();
        } else {
          showCloseFieldField = null;
        } 
        updateRegistration(7, showCloseFieldField);
        if (showCloseFieldField != null) {
          showCloseField = (Boolean)showCloseFieldField.get();
        } else {
          showCloseField = null;
        } 
      } else {
        showCloseField = null;
      } 
      if ((l & 0x920L) != 0L) {
        ObservableField shouldShowSearchField;
        if (gifBottomSheetVM != null) {
          shouldShowSearchField = gifBottomSheetVM.getShouldShowSearch();
        } else {
          shouldShowSearchField = null;
        } 
        updateRegistration(8, shouldShowSearchField);
        if (shouldShowSearchField != null) {
          shouldShowSearch = (Boolean)shouldShowSearchField.get();
        } else {
          shouldShowSearch = null;
        } 
      } else {
        shouldShowSearch = null;
      } 
      if ((l & 0xA20L) != 0L) {
        ObservableField<Boolean> shouldShowGiphyViewField;
        if (gifBottomSheetVM != null) {
          shouldShowGiphyViewField = gifBottomSheetVM.getShouldShowGiphyView();
        } else {
          shouldShowGiphyViewField = null;
        } 
        updateRegistration(9, shouldShowGiphyViewField);
        if (shouldShowGiphyViewField != null) {
          shouldShowGiphyView = shouldShowGiphyViewField.get();
        } else {
          shouldShowGiphyView = null;
        } 
      } else {
        shouldShowGiphyView = null;
      } 
    } else {
      shouldShowGiphyView = null;
      shouldShowSearch = null;
      f = 0.0F;
      shouldShowSearchBack = null;
      typedText = null;
      shouldShowRecentEmptyState = null;
      onSearchBackClick = null;
      showCloseField = null;
      giphyCallback = null;
      shouldShowSearchTags = null;
      shouldShowEmptyState = null;
      loading = null;
      onSearchCancelClick = null;
    } 
    // Pushes the model text into the search box on a model change, the first bind or property 85.
    if ((l & 0xC20L) != 0L)
      TextViewBindingAdapter.setText(this.searchEditText, typedText); 
    // The text watcher is attached only on the first bind; without it, edits would never reach
    // typedTextAttrChanged.
    if ((l & 0x800L) != 0L)
      TextViewBindingAdapter.setTextWatcher(this.searchEditText, null, null, null, this.typedTextAttrChanged); 
    if ((l & 0x860L) != 0L) {
      ViewBindingAdapter.setPaddingLeft(this.giphyGridView, f);
      ViewBindingAdapter.setPaddingRight(this.giphyGridView, f);
    } 
    // Each visibility step passes the possibly null Boolean straight to the shared adapter.
    if ((l & 0xA20L) != 0L)
      common.BindingAdaptersKt.setVisibility(this.giphyGridView, shouldShowGiphyView); 
    if ((l & 0x820L) != 0L) {
      // The grid callback and both click lambdas are rebound together, since they share the 0x820
      // condition.
      common.BindingAdaptersKt.setGiphyCallback(this.giphyGridView, giphyCallback);
      common.BindingAdaptersKt.setOnClick(this.searchBackButton, onSearchBackClick);
      common.BindingAdaptersKt.setOnClick(this.searchCancelButton, onSearchCancelClick);
    } 
    if ((l & 0x821L) != 0L)
      common.BindingAdaptersKt.setVisibility(this.searchBackButton, shouldShowSearchBack); 
    if ((l & 0x8A0L) != 0L)
      common.BindingAdaptersKt.setVisibility(this.searchCancelButton, showCloseField); 
    if ((l & 0x920L) != 0L) {
      // One field drives both the search bar and its divider, so they are shown or hidden
      // together.
      common.BindingAdaptersKt.setVisibility(this.searchLayout, shouldShowSearch);
      common.BindingAdaptersKt.setVisibility(this.searchDivider, shouldShowSearch);
    } 
    if ((l & 0x828L) != 0L)
      common.BindingAdaptersKt.setVisibility(this.loadingProgress, loading); 
    if ((l & 0x824L) != 0L)
      common.BindingAdaptersKt.setVisibility(this.emptyStateLayout, shouldShowEmptyState); 
    if ((l & 0x830L) != 0L)
      common.BindingAdaptersKt.setVisibility(this.recentEmptyStateLayout, shouldShowRecentEmptyState); 
    if ((l & 0x822L) != 0L)
      common.BindingAdaptersKt.setVisibility(this.searchTagsTabLayout, shouldShowSearchTags); 
  }
}
