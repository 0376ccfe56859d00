/*
 * Data-binding base for a layout with a title text view and a recycler view inside a
 * ConstraintLayout root. All three views arrive already inflated through the constructor.
 */
package app;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public abstract class ItemViewBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final DreamRecyclerView recyclerView;

  public final D11TextView titleText;

  @Bindable
  protected o.SummaryViewModel mItem;

  protected ItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, DreamRecyclerView recyclerView, D11TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
