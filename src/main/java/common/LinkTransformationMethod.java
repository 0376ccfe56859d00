/*
 * Shows a linkified copy of a view's text: Linkify marks web addresses with URLSpans, and each is
 * swapped for a DreamUrlSpan that carries the listener and the underline setting. The source text
 * is left unchanged.
 */
package common;

import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.TransformationMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;

import com.app.dream11.ui.DreamUrlSpan;

/**
 * Shows the web addresses in a text as links that report to the listener; the text that was set
 * stays as it was.
 */
public class LinkTransformationMethod implements TransformationMethod {
    private final DreamUrlSpan.UrlClickListener listener;
    private final boolean underline;

    public LinkTransformationMethod(DreamUrlSpan.UrlClickListener listener, boolean underline) {
        this.listener = listener;
        this.underline = underline;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (source == null) {
            return null;
        }
        Spannable text = new SpannableString(source);
        // With no web address found, the source itself is shown.
        if (!Linkify.addLinks(text, Linkify.WEB_URLS)) {
            return source;
        }
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // Each span is replaced at its own start and end, so the new link covers the same
            // characters.
            text.removeSpan(span);
            text.setSpan(new DreamUrlSpan(span.getURL(), listener, underline), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * Focus changes need no work, since the transformation depends only on the text.
     */
    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }
}
