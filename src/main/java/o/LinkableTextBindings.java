/*
 * Data-binding adapter that sets a LinkableCustomTextView's link click listener from the layout
 * attribute urlLinkClickListener.
 */
package o;

import androidx.databinding.BindingAdapter;

import com.app.dream11.ui.LinkableCustomTextView;

public final class LinkableTextBindings {
    @BindingAdapter({"urlLinkClickListener"})
    public static final void setUrlLinkClickListener(LinkableCustomTextView linkableCustomTextView, LinkableCustomTextView.OnLinkClickListener onLinkClickListener) {
        // The listener must not be null, while a null view is tolerated and the call simply does
        // nothing.
        Checks.checkNotNull(onLinkClickListener, "onLinkClickListener");
        if (linkableCustomTextView != null) {
            linkableCustomTextView.setOnLinkClickListener(onLinkClickListener);
        }
    }
}
