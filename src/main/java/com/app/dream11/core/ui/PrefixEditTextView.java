package com.app.dream11.core.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import o.PrefixEditTextFocusListener;

/**
 * An edit field that starts with a fixed prefix: focusing it puts the prefix in front of the text,
 * and leaving it with only the prefix typed clears it again.
 */
public class PrefixEditTextView extends AppCompatEditText {
    private String prefix = "";

    public PrefixEditTextView(Context context) {
        super(context);
        setOnFocusChangeListener(new PrefixEditTextFocusListener(this));
    }

    public PrefixEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnFocusChangeListener(new PrefixEditTextFocusListener(this));
    }

    public static void setPrefix(PrefixEditTextView view, String prefix) {
        view.prefix = prefix != null ? prefix : "";
        if (view.hasFocus()) {
            view.handleFocusChange(true);
        }
    }

    public final void handleFocusChange(boolean hasFocus) {
        Editable text = getText();
        String current = text != null ? text.toString() : "";
        if (hasFocus) {
            if (!current.startsWith(prefix)) {
                setText(prefix + current);
            }
            Editable shown = getText();
            setSelection(shown != null ? shown.length() : 0);
        } else if (current.equals(prefix)) {
            setText("");
        }
    }
}
