package com.fentavio.storyly.util.ui;

import android.content.Context;
import android.widget.EditText;

/**
 * The stories SDK's text input (its class has no file) as app/FocusChangeForwarder calls it: the
 * input is told when it gains or loses focus. Written from that caller with only the member it
 * calls; nothing in the app creates one.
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
