/*
 * Update listener that discards all three constructor arguments and ignores every update.
 */
package o;

public final class RelativeIntrinsicBoundsTask implements ContentUpdates.Listener {

  public RelativeIntrinsicBoundsTask(TintState.Owner owner, int value, boolean enabled) {}

  // Ignores the update.
  @Override
  public final void onUpdate(Object value) {}
}
