package o;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The view setters of the DM window's binding (o/OneToOneChatBindingImpl) under the name it gives
 * them; they hand on to the app's ViewBindingAdapters.
 */
public final class ViewCommonsBindingAdapters {
    private ViewCommonsBindingAdapters() {
    }

    public static void setVisibility(View view, Boolean visible) {
        ViewBindingAdapters.setVisibility(view, visible);
    }

    public static void setOnClick(View view, Function0<Unit> onClick) {
        ViewBindingAdapters.setOnClick(view, onClick);
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }
}
