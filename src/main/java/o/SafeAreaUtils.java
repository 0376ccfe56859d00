/*
 * Measures how much of a view is covered by system window insets, and gives a child's bounds
 * relative to an ancestor. getInsets takes the root view's insets from computeInsets and clips
 * each edge to the part that overlaps the view's on-screen rectangle, never going below zero.
 */
package o;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public class SafeAreaUtils {
    SafeAreaUtils() {
    }

    /**
     * On API 23 and later, uses the root window insets, taking the smaller of the system and
     * stable bottom values. Earlier releases derive the insets from the gaps between the visible
     * display frame and the view's size.
     */
    private static ViewEdgeInsets computeInsets(View view) {
        if (Build.VERSION.SDK_INT >= 23) {
            WindowInsets insets = view.getRootWindowInsets();
            if (insets == null) return null;
            float top = insets.getSystemWindowInsetTop();
            float right = insets.getSystemWindowInsetRight();
            float bottom = Math.min(insets.getSystemWindowInsetBottom(), insets.getStableInsetBottom());
            float left = insets.getSystemWindowInsetLeft();
            return new ViewEdgeInsets(top, right, bottom, left);
        } else {
            Rect visibleRect = new Rect();
            view.getWindowVisibleDisplayFrame(visibleRect);
            float top = visibleRect.top;
            float right = view.getWidth() - visibleRect.right;
            float bottom = view.getHeight() - visibleRect.bottom;
            float left = visibleRect.left;
            return new ViewEdgeInsets(top, right, bottom, left);
        }
    }

    public static ViewEdgeInsets getInsets(View view) {
        if (view.getHeight() == 0) return null;
        View root = view.getRootView();
        ViewEdgeInsets insets = computeInsets(root);
        if (insets == null) return null;
        float rootWidth = root.getWidth();
        float rootHeight = root.getHeight();
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Top and left shrink by the view's distance from the root's origin. With a 24px inset, a
        // view at top 10 keeps 14 and a view at top 40 keeps 0.
        insets.top = Math.max(insets.top - rect.top, 0);
        insets.left = Math.max(insets.left - rect.left, 0);
        // Bottom shrinks by the gap between the view's bottom and the root's bottom. With a root
        // of 1000 and an inset of 48, a view ending at 980 gives max(-20+48,0)=28, and one ending
        // at 900 gives 0.
        insets.bottom = Math.max(Math.min(rect.top + view.getHeight() - rootHeight, 0) + insets.bottom, 0);
        insets.right = Math.max(Math.min(rect.left + view.getWidth() - rootWidth, 0) + insets.right, 0);
        return insets;
    }

    public static NestedScrollingChildHelper getRelativeRect(ViewGroup parent, View child) {
        // A detached child returns null. An IllegalArgumentException, raised when the child is not
        // a descendant, is printed and also yields null.
        if(child.getParent() == null) return null;
        Rect rect = new Rect();
        child.getDrawingRect(rect);
        try {
            parent.offsetDescendantRectToMyCoords(child, rect);
        } catch(IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        return new NestedScrollingChildHelper(rect.left, rect.top, child.getWidth(), child.getHeight());
    }
}
