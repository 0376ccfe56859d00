/*
 * View model for data binding. It carries a handler, a text string and two observable fields, one
 * for connection status and one for visibility.
 */
package o;

import androidx.databinding.ObservableField;

import com.app.dream11.social.SocialHelper;

public final class SocialViewModel {
  private final ViewModelHandler handler;
  private String text;
  private ObservableField<SocialHelper.ConnectionStatus> connectionStatus;
  private ObservableField<Boolean> visible;

  /**
   * Text starts empty, connection status starts with no value, and visibility starts as true.
   */
  public SocialViewModel(SocialViewModel.ViewModelHandler mHandler) {
    CheckUtils.checkNotNullParameter(mHandler, "mHandler");
    this.handler = mHandler;
    this.text = "";
    this.connectionStatus = new ObservableField<SocialHelper.ConnectionStatus>();
    this.visible = new ObservableField<Boolean>(true);
  }

  public final ViewModelHandler getHandler() {
    return this.handler;
  }

  public final String getText() {
    return this.text;
  }

  public final void setText(String str) {
    // The new text goes through CheckUtils.checkNotNullParameter before it replaces the old text.
    CheckUtils.checkNotNullParameter(str, "<set-?>");
    this.text = str;
  }

  /**
   * Returns the same field object every time, so a binding observing it sees later set calls.
   */
  public final ObservableField<SocialHelper.ConnectionStatus> getConnectionStatus() {
    return this.connectionStatus;
  }

  public final ObservableField<Boolean> getVisible() {
    return this.visible;
  }

  public static interface ViewModelHandler {

    void handle(SocialViewModel viewModel);
  }
}
