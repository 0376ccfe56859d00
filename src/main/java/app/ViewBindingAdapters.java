package app;

import android.view.View;

/** The binding adapters that the bindings of app/ call. */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /** A checked row is shown selected (its selector's checked look); false and null unselect it. */
    public static void bindChecked(View view, Boolean checked) {
        view.setSelected(Boolean.TRUE.equals(checked));
    }
}
