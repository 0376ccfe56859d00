/*
 * Abstract data-binding holder that exposes a shimmer layout view and a bindable loading flag for
 * subclasses to bind.
 */
package o;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerViewBinding extends androidx.databinding.ViewDataBinding {
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Boxed Boolean, so it stays null until a value is set.
   */
  @androidx.databinding.Bindable
  protected Boolean mLoading;

  protected ShimmerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
  }
}
