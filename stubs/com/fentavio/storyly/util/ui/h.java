// Stand-in for the stories SDK's text input (the SDK is not served, and its core is not in this project).
package com.fentavio.storyly.util.ui;

import android.content.Context;
import android.widget.EditText;

/**
 * A text input, told when it gains or loses focus (app/FocusChangeForwarder). Nothing in the app
 * creates one.
 */
public abstract class h extends EditText {
    public h(Context context) {
        super(context);
    }

    /** Told that the input gained (true) or lost (false) focus. */
    protected abstract void onFocusChange(boolean isFocused);

    public static void InstrumentAction(h editText, boolean isFocused) {
        editText.onFocusChange(isFocused);
    }
}
