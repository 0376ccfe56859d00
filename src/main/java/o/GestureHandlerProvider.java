/*
 * Declares one lookup that returns the gesture handlers for a given View as a list.
 */
package o;

import android.view.View;

import com.swmansion.gesturehandler.core.GestureHandler;

import java.util.ArrayList;

public interface GestureHandlerProvider {
    ArrayList<GestureHandler<?>> getGestureHandlers(View view);
}
