/*
 * Update listener that takes an owner and a dialog layout, keeps neither, and ignores every
 * update.
 */
package o;

import androidx.appcompat.widget.AlertDialogLayout;

public final class RelativeDrawablesTask implements ContentUpdates.Listener {
  public RelativeDrawablesTask(TintState.Owner owner, AlertDialogLayout layout) {}

  // Ignores the update.
  @Override
  public final void onUpdate(Object value) {}

}
