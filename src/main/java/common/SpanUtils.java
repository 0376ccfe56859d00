package common;

import android.text.Spannable;

public final class SpanUtils {

    // Removes spans of the same class with the same range and flags before setting the new span.
    public static void setSpanReplacingDuplicates(Spannable spannable, Object span, int start, int end, int flags) {
        // getSpans also returns spans that merely overlap the range. The exact start, end and
        // flags check keeps those other spans in place.
        for (Object existingSpan : spannable.getSpans(start, end, span.getClass())) {
            if (spannable.getSpanStart(existingSpan) == start && spannable.getSpanEnd(existingSpan) == end && spannable.getSpanFlags(existingSpan) == flags) {
                spannable.removeSpan(existingSpan);
            }
        }
        spannable.setSpan(span, start, end, flags);
    }
}
