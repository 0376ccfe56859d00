/*
 * Base for replacement spans that render an icon drawable and must be set up against the TextView
 * showing them. applyTo finds every such span over the whole text and runs prepare, then apply, on
 * each, in the order getSpans returns them.
 */
package app;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

public abstract class TextSpanDecorator extends ReplacementSpan implements SpanContract {

    public abstract void apply(TextView view);
    public abstract void invalidate();
    public abstract void reset();
    public abstract void prepare();
    public abstract void release();

    public abstract Drawable getIcon();
    public abstract int getIconWidth();

    public static void applyTo(Spannable text, TextView view) {
        for (TextSpanDecorator replacement : text.getSpans(0, text.length(), TextSpanDecorator.class)) {
            replacement.prepare();
            replacement.apply(view);
        }
    }

}
