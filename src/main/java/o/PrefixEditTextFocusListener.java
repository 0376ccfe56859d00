/*
 * Forwards each focus change to the PrefixEditTextView given at construction, passing only whether
 * focus was gained and ignoring which view changed.
 */
package o;

import android.view.View;

import com.app.dream11.core.ui.PrefixEditTextView;

public final class PrefixEditTextFocusListener implements View.OnFocusChangeListener {

  public final PrefixEditTextView editText;

  public PrefixEditTextFocusListener(PrefixEditTextView editText) {
    this.editText = editText;
  }

  @Override public final void onFocusChange(View view, boolean hasFocus) {
    editText.handleFocusChange(hasFocus);
  }
}
