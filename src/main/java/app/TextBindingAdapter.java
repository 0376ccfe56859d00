package app;

import com.google.android.material.textfield.TextInputLayout;

/** The input's message adapter of app.LoginOtpBinding: the text shows as the input layout's error; null clears it. */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void bindText(TextInputLayout layout, String message) {
        layout.setError(message);
    }
}
