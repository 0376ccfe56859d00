/*
 * Update listener that discards its owner and float and ignores every update.
 */
package o;

public final class TintModeTask implements ContentUpdates.Listener {
  public TintModeTask(TintState.Owner owner, float value) {}

  // Ignores the update.
  @Override
  public final void onUpdate(Object value) {}
}
