/*
 * Extends URLSpan so that a tap hands the link's URL to a UrlClickListener, adds a long-click hook
 * for the same listener, and sets whether the link is underlined.
 */
package com.app.dream11.ui;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/**
 * A link in a text that reports its clicks to a listener instead of opening the url.
 */
public class DreamUrlSpan extends URLSpan {
    private final UrlClickListener listener;
    private final boolean underline;

    public DreamUrlSpan(String url, UrlClickListener listener, boolean underline) {
        super(url);
        this.listener = listener;
        this.underline = underline;
    }

    @Override
    public void onClick(View widget) {
        // Passes the URL on and does not run URLSpan's own click action.
        listener.onLinkClicked(getURL());
    }

    /**
     * ClickableSpan has no such callback, so the code that detects the long press must call it.
     */
    public void onLongClick() {
        listener.onLinkLongClicked(getURL());
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        // Runs after the parent's styling, so this flag overrides the underline set there.
        paint.setUnderlineText(underline);
    }

    public interface UrlClickListener {
        void onLinkClicked(String url);

        void onLinkLongClicked(String url);
    }
}
