package o;

import com.app.dream11.ui.LinkableCustomTextView;

/** The name some message bindings give the link binding adapter (o.LinkBindingAdapters). */
public final class LinkBindingAdapter {
    private LinkBindingAdapter() {
    }

    public static void setOnLinkClickListener(LinkableCustomTextView view, LinkableCustomTextView.OnLinkClickListener listener) {
        LinkBindingAdapters.setOnLinkClickListener(view, listener);
    }
}
