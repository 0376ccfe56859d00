package o;

import com.app.dream11.ui.LinkableCustomTextView;

/** The binding adapter of a message text's links, under the name the message bindings call. */
public final class LinkBindingAdapters {
    private LinkBindingAdapters() {
    }

    public static void setOnLinkClickListener(LinkableCustomTextView view, LinkableCustomTextView.OnLinkClickListener listener) {
        view.setOnLinkClickListener(listener);
    }
}
