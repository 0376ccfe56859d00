/*
 * Handles keyboard navigation between the hour and minute text fields of a time input. IME Next on
 * the hour field moves to minutes, and a digit typed into an already full two-character field also
 * moves to minutes. Backspace on an empty field while minutes are selected returns to hours. The
 * current selection lives in model.valueOf and is mirrored in the checked state of the two chip
 * inputs. setupListeners must be called before any of this reacts.
 */
package o;

import static java.util.Calendar.HOUR;
import static java.util.Calendar.MINUTE;

import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

class TimeInputController implements TextView.OnEditorActionListener, View.OnKeyListener {

  private final TimeModel model;
  private final ChipTextInputComboView hourInput;
  private final ChipTextInputComboView minuteInput;
  private boolean ignoreKey = false;

  TimeInputController(ChipTextInputComboView hourInput, ChipTextInputComboView minuteInput,
      TimeModel model) {
    this.hourInput = hourInput;
    this.minuteInput = minuteInput;
    this.model = model;
  }

  /**
   * The hour field gets IME Next and the minute field Done. Only the hour field receives the
   * editor-action listener, while both fields receive the key listener.
   */
  public void setupListeners() {
    TextInputLayout hourInputLayout = hourInput.$values();
    TextInputLayout minuteInputLayout = minuteInput.$values();
    EditText hourInputEditText = hourInputLayout.getEditText();
    EditText minuteInputEditText = minuteInputLayout.getEditText();
    hourInputEditText.setImeOptions(
        EditorInfo.IME_ACTION_NEXT | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    minuteInputEditText.setImeOptions(
        EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);

    hourInputEditText.setOnEditorActionListener(this);
    hourInputEditText.setOnKeyListener(this);
    minuteInputEditText.setOnKeyListener(this);
  }

  private void updateSelection(int selection) {
    minuteInput.setChecked(selection == MINUTE);
    hourInput.setChecked(selection == HOUR);
    // Stores the Calendar HOUR or MINUTE constant, and onKey reads it back to decide which check
    // applies.
    model.valueOf = selection;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only Next is handled. Any other action returns false and leaves the selection unchanged.
    boolean imeNextOrDone = actionId == EditorInfo.IME_ACTION_NEXT;
    if (imeNextOrDone) {
      updateSelection(MINUTE);
    }
    return imeNextOrDone;
  }

  @Override
  public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
    if (ignoreKey) {
      return false;
    }
    // Re-entrant key events arriving while this handler runs return false and are left unhandled.
    ignoreKey = true;
    EditText editText = (EditText) view;
    // The check is chosen by the current selection in the model, not by which field sent the
    // event.
    boolean backspacePressedOnEmpty = model.valueOf == MINUTE
        ? handleBackspaceOnEmpty(keyCode, keyEvent, editText)
        : handleTwoDigitInput(keyCode, keyEvent, editText);
    ignoreKey = false;
    return backspacePressedOnEmpty;
  }

  private boolean handleBackspaceOnEmpty(int keyCode, KeyEvent keyEvent, EditText editText) {
    boolean backspacePressedOnEmpty = keyCode == KeyEvent.KEYCODE_DEL
        && keyEvent.getAction() == KeyEvent.ACTION_DOWN && TextUtils.isEmpty(editText.getText());
    if (backspacePressedOnEmpty) {
      updateSelection(HOUR);
      return true;
    }
    return false;
  }

  private boolean handleTwoDigitInput(int keyCode, KeyEvent keyEvent, EditText editText) {
    Editable text = editText.getText();
    if(text == null) {
      return false;
    }
    // Example: the hour field holds "12" with the cursor at 2, and releasing the 3 key moves to
    // minutes and consumes the event. Backspace is instead matched on key down.
    boolean digitKeyPressOnCompleteField = keyCode >= KeyEvent.KEYCODE_0
        && keyCode <= KeyEvent.KEYCODE_9
        && keyEvent.getAction() == KeyEvent.ACTION_UP
        && editText.getSelectionStart() == 2 && text.length() == 2;
    if (digitKeyPressOnCompleteField) {
      updateSelection(MINUTE);
      return true;
    }
    return false;
  }

}
