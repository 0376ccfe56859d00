package app;

import android.view.View;

/** The visibility adapter of app.LoginOtpBinding: a view shows for true and is gone otherwise. */
public final class RadioButtonBinding {
    private RadioButtonBinding() {
    }

    public static void setVisible(View view, Boolean visible) {
        o.ViewBindingAdapters.setVisible(view, visible);
    }
}
