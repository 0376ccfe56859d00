package o;

import android.view.View;

/** The name the reactions sheet page's binding gives the visibility adapter (o.ViewBindingAdapters). */
public final class VisibilityBindingAdapters {
    private VisibilityBindingAdapters() {
    }

    public static void setVisible(View view, Boolean visible) {
        ViewBindingAdapters.setVisible(view, visible);
    }
}
