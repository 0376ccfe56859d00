/*
 * Update listener that discards its constructor arguments and ignores every update.
 */
package o;

public final class IntrinsicBoundsTask implements ContentUpdates.Listener {

  public IntrinsicBoundsTask(TintState.Owner owner, int value) {}

  // Ignores the update.
  @Override
  public final void onUpdate(Object value) {}
}
