/*
 * Watches an EditText, records whether the latest text length lies within inclusive bounds, and
 * passes the field's current text to a subclass hook on every change.
 */
package app;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import kotlin.jvm.internal.Intrinsics;

public abstract class LengthValidatingWatcher implements TextWatcher {
    private boolean isValid;
    private final EditText editText;
    private int minLength;
    private int maxLength;

    protected abstract void onValidText(String text);

    public LengthValidatingWatcher(EditText editText) {
        Intrinsics.checkNotNull((Object) editText, "mCardTextInputLayout");
        this.editText = editText;
        LengthLimits limits = LengthLimits.INSTANCE;
        // Both bounds start at the same default, so with these values only text of exactly that
        // length counts as valid.
        this.minLength = LengthLimits.defaultLength();
        limits = LengthLimits.INSTANCE;
        this.maxLength = LengthLimits.defaultLength();
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNull((Object) charSequence, "source");
        this.isValid = isLengthValid(charSequence);
        // The hook runs whether or not the length is valid; subclasses read isValid() to tell.
        onValidText(this.editText.getText().toString());
    }

    public void afterTextChanged(Editable editable) {
    }

    private final boolean isLengthValid(CharSequence charSequence) {
        // Both ends are inclusive: with bounds 3 and 5, length 4 is valid and length 2 is not.
        return this.minLength <= charSequence.toString().length() && this.maxLength >= charSequence.toString().length();
    }

    /**
     * Stays false until the first text change.
     */
    public final boolean isValid() {
        return this.isValid;
    }
}
