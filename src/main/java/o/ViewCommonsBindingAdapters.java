package o;

import android.view.View;

/**
 * The view setter of the DM window's binding (o/OneToOneChatBindingImpl); its visibility and clicks
 * are common/BindingAdapters.kt's.
 */
public final class ViewCommonsBindingAdapters {
    private ViewCommonsBindingAdapters() {
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }
}
