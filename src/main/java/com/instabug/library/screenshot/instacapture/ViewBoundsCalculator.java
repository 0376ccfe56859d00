/*
 * Computes a view's rectangle in screen coordinates for use as a mask area. getVisibleBounds picks
 * a starting rect from the view's visibility and attachment, and getViewBoundsOnScreen shifts it
 * by the view's on-screen location. It then sets the right and bottom edges from the view's own
 * width and height.
 */
package com.instabug.library.screenshot.instacapture;

import android.graphics.Rect;
import android.view.View;

public final class ViewBoundsCalculator implements ViewBoundsProvider {

   public static final ViewBoundsCalculator INSTANCE = new ViewBoundsCalculator();

   private ViewBoundsCalculator() {
   }

   @Override
   public Rect getViewBounds(View view) {
       return getViewBoundsOnScreen(view);
   }

   /**
    * Right and bottom come from the size, not from the visible rect. A view at screen position
    * (10, 200) measuring 100 by 50 that starts from an empty rect gives (10, 200, 110, 250).
    */
   private final Rect getViewBoundsOnScreen(View view) {
       Rect bounds = getVisibleBounds(view);
       int[] location = new int[2];
       view.getLocationOnScreen(location);
       bounds.top += location[1];
       bounds.bottom = bounds.top + view.getHeight();
       bounds.left += location[0];
       bounds.right = bounds.left + view.getWidth();
       return bounds;
   }

   // A globally visible view yields an empty rect, which the caller offsets by the view's screen location
   private final Rect getVisibleBounds(View view) {
       Object candidate;
       // A view that is not VISIBLE, or whose root has no parent, starts from an empty rect. It
       // still gets the full offset and size below.
       if (view.getVisibility() != View.VISIBLE || view.getRootView().getParent() == null) {
           candidate = null;
       } else {
           candidate = view;
       }
       Object obj;
       if (candidate == null) {
           obj = null;
       } else {
           Object rect = new Rect();
           if (!view.getGlobalVisibleRect((Rect) rect)) {
               candidate = ((Rect) rect);
           } else {
               candidate = null;
           }
           obj = candidate;
       }
       if (obj == null) {
           obj = new Rect();
       }
       return (Rect) obj;
   }
}
