/*
 * Abstracts three view queries: pointer-events config, a parent's child by index, and the child
 * drawing-order flag.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import com.swmansion.gesturehandler.core.PointerEventsConfig;

public interface ViewChildLookup {
  PointerEventsConfig getPointerEventsConfig(View view);

  View getChildAt(ViewGroup parent, int index);

  boolean isChildDrawingOrderEnabled(ViewGroup parent);
}
