/*
 * Single-method callback that receives two strings, an int and a boolean flag.
 */
package o;

public interface EventTrackingCallback {
  void onEvent(String lastUpdate, int newIndex, boolean droppedOldEvents, String cachedResponse);
}
