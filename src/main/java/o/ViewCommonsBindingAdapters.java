package o;

import android.view.View;

/**
 * The view setter of the DM window's binding (o/OneToOneChatBindingImpl) under the name it gives
 * it; its visibility and clicks are common/BindingAdapters.kt's.
 */
public final class ViewCommonsBindingAdapters {
    private ViewCommonsBindingAdapters() {
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }
}
