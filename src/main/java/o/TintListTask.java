/*
 * Update listener that discards its owner and both integers and ignores every update.
 */
package o;

public final class TintListTask implements ContentUpdates.Listener {
  public TintListTask(TintState.Owner owner, int first, int second) {}

  // Ignores the update.
  @Override
  public final void onUpdate(Object value) {}

}
