package o;

import android.graphics.drawable.Drawable;

import com.app.dream11.chat.gif.IGifMediaListener;
import com.app.dream11.ui.Dream11GPHMediaView;

/** The GIF adapter under the name o.ReplyToMessageBinding calls it by (o.ViewBindingAdapters'). */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static void loadGif(Dream11GPHMediaView view, String gifMediaId, Drawable placeholder, IGifMediaListener listener) {
        ViewBindingAdapters.loadGif(view, gifMediaId, placeholder, listener);
    }
}
