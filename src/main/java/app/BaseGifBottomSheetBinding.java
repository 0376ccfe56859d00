/*
 * Keeps the GIF search sheet's bound views as final fields. Three of them (the search field, the
 * tag tabs and the GIF grid) are also passed to common.SearchFragmentBinding, so both classes
 * refer to the same view objects.
 */
package app;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GifBottomSheetVM;
import com.app.dream11.ui.CustomEditTextView;
import com.app.dream11.ui.CustomTabLayout;
import com.giphy.sdk.ui.views.GiphyGridView;

/**
 * The base of the GIF search sheet's binding (app/GifBottomSheetBinding, the layout search_fragment):
 * its bound views and its view model.
 */
public abstract class BaseGifBottomSheetBinding extends common.SearchFragmentBinding {
  public final CustomEditTextView searchEditText;
  public final GiphyGridView giphyGridView;
  public final ImageView searchBackButton;
  public final ImageView searchCancelButton;
  public final CoordinatorLayout rootLayout;
  public final LinearLayout searchLayout;
  public final CustomTabLayout searchTagsTabLayout;
  public final View searchDivider;

  /**
   * The sheet's view model, left for the subclass binding to set; it stays null until then.
   */
  protected GifBottomSheetVM gifBottomSheetVM;

  protected BaseGifBottomSheetBinding(DataBindingComponent component, View root, int localFieldCount,
      CustomEditTextView searchEditText, GiphyGridView giphyGridView, ImageView searchBackButton,
      ImageView searchCancelButton, CoordinatorLayout rootLayout, LinearLayout searchLayout,
      CustomTabLayout searchTagsTabLayout, View searchDivider) {
    // The parent takes the edit text, tab layout and grid in that order, which differs from this
    // constructor's own parameter order. Swapping the arguments would hand the parent the wrong
    // views.
    super(component, root, localFieldCount, searchEditText, searchTagsTabLayout, giphyGridView);
    this.searchEditText = searchEditText;
    this.giphyGridView = giphyGridView;
    this.searchBackButton = searchBackButton;
    this.searchCancelButton = searchCancelButton;
    this.rootLayout = rootLayout;
    this.searchLayout = searchLayout;
    this.searchTagsTabLayout = searchTagsTabLayout;
    this.searchDivider = searchDivider;
  }
}
