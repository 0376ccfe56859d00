package core;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.ClickBindingAdapters;
import o.ViewBindingAdapters;

/**
 * The view binding adapters under the name the bindings of core/ give them.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static void setVisible(View view, Boolean visible) {
        ViewBindingAdapters.setVisible(view, visible);
    }

    public static void setClickAction(View view, Function0<Unit> action) {
        ClickBindingAdapters.setOnClick(view, action);
    }
}
