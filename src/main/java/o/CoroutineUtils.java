/*
 * Returns the marker that tells callers a coroutine has suspended.
 */
package o;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class CoroutineUtils extends BaseConverter {
  public static final Object suspended() {
    return CoroutineSingletons.COROUTINE_SUSPENDED;
  }
}
