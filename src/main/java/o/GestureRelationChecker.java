/*
 * Contract deciding how two gesture handlers interact (cancellation, simultaneous recognition,
 * required failure, waiting), each judged for the ordered pair.
 */
package o;

import com.swmansion.gesturehandler.core.GestureHandler;

public interface GestureRelationChecker {
  boolean shouldBeCancelledBy(GestureHandler<?> first, GestureHandler<?> second);

  boolean shouldRecognizeSimultaneously(GestureHandler<?> first, GestureHandler<?> second);

  boolean shouldRequireToFail(GestureHandler<?> first, GestureHandler<?> second);

  boolean shouldWaitFor(GestureHandler<?> first, GestureHandler<?> second);
}
