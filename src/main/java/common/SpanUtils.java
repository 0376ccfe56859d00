package common;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.app.dream11.dream11.DreamApplication;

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

    /** The texts one after another, each keeping its own spans. */
    public static Spannable append(CharSequence... texts) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (CharSequence text : texts) {
            builder.append(text);
        }
        return builder;
    }

    /** The text in a text style (such as R.style.bold). */
    public static Spannable styled(CharSequence text, int styleId) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new TextAppearanceSpan(DreamApplication.getAppContext(), styleId), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
