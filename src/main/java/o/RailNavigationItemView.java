/*
 * A navigation rail item that supplies the Material rail item layout and icon margin to
 * NavigationBarItemView. It stretches its height when measured without a height constraint.
 */
package o;

import android.content.Context;
import android.view.View;

import com.google.android.material.navigation.NavigationBarItemView;

public final class RailNavigationItemView extends NavigationBarItemView {

  public RailNavigationItemView(Context context) {
    super(context);
  }

  @Override
  public int getItemLayoutResId() {
    return com.google.android.material.R.layout.mtrl_navigation_rail_item;
  }

  @Override
  public int getItemDefaultMarginResId() {
    return com.google.android.material.R.dimen.mtrl_navigation_rail_icon_margin;
  }

  // Expand the rail item to size of the entire menu if item height isn't set
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
    int mode = MeasureSpec.getMode(heightMeasureSpec);
    // Only an UNSPECIFIED height mode is adjusted; EXACTLY and AT_MOST keep the height that
    // super.onMeasure chose.
    if (mode == MeasureSpec.UNSPECIFIED) {
      // The larger value wins; for example, a measured height of 56 and a spec size of 400 give
      // 400.
      int calculatedHeight = Math.max(getMeasuredHeight(), parentHeight);
      setMeasuredDimension(
          getMeasuredWidthAndState(),
          View.resolveSizeAndState(calculatedHeight, heightMeasureSpec, 0));
    }
  }
}
