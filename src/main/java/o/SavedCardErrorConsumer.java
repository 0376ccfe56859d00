/*
 * Ignores the value it receives and emits a saved-card error to the stored ResponseListener
 * through SavedCardErrorEmitter.
 */
package o;

import com.alralin.commons.ResponseListener;

public final class SavedCardErrorConsumer implements Consumer {
  public final ResponseListener listener;

  public SavedCardErrorConsumer(ResponseListener listener) {
    this.listener = listener;
  }

  @Override
  public final void accept(Object value) {
    SavedCardErrorEmitter.emitSavedCardError(listener);
  }
}
