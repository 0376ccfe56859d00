/*
 * Passes each focus change to h.InstrumentAction along with the stored h and the new focus state;
 * the view argument is ignored.
 */
package app;

import android.view.View;

import com.fentavio.storyly.util.ui.h;

/**
 * Forwards focus changes to the wrapped view.
 */
public final class FocusChangeForwarder implements View.OnFocusChangeListener {

    public final h editText;

    public FocusChangeForwarder(h editText) {
        this.editText = editText;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean isFocused) {
        h.InstrumentAction(this.editText, isFocused);
    }
}
