package o;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.app.dream11.chat.gif.IGifMediaListener;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.ui.Dream11GPHMediaView;

/** The view adapters under the name o.ReplyToMessageBinding calls them by (o.ViewBindingAdapters'). */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static void setVisible(View view, Boolean visible) {
        ViewBindingAdapters.setVisible(view, visible);
    }

    public static void loadGif(Dream11GPHMediaView view, String gifMediaId, Drawable placeholder, IGifMediaListener listener) {
        ViewBindingAdapters.loadGif(view, gifMediaId, placeholder, listener);
    }

    public static void setLongPressListener(View view, IMessageViewTouchListener listener) {
        ViewBindingAdapters.setLongPressListener(view, listener);
    }
}
