package shared;

import com.app.dream11.ui.LinkableCustomTextView;

import o.LinkBindingAdapters;

/** The link adapter (o.LinkBindingAdapters) under the name shared.SelfChatMessageBindingImpl calls. */
public final class LinkableTextBindingAdapter {
    private LinkableTextBindingAdapter() {
    }

    public static void setLinkableText(LinkableCustomTextView view, LinkableCustomTextView.OnLinkClickListener listener) {
        LinkBindingAdapters.setOnLinkClickListener(view, listener);
    }
}
