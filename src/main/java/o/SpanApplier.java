/*
 * Holds a span and its range and sets it on a SpannableStringBuilder, packing a priority into the
 * flags; a smaller priority argument becomes a larger stored priority.
 */
package o;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

class SpanApplier {
    protected FormattingSpan span;
    protected int start, end;

    SpanApplier(int start, int end, FormattingSpan span) {
        this.start = start;
        this.end = end;
        this.span = span;
    }

    public void applySpan(SpannableStringBuilder ssb, int priority) {
        int flags = (start == 0) ? Spanned.SPAN_INCLUSIVE_INCLUSIVE : Spanned.SPAN_EXCLUSIVE_INCLUSIVE;

        // Modify the flags to include priority info
        final int MAX_PRIORITY = 256;

        // Priority 0 stores 255 and priority 10 stores 245; a priority of 256 or more goes
        // negative and is clamped to 0.
        int finalPriority = MAX_PRIORITY - 1  - priority;

        if (finalPriority < 0) {
            WarningLog.warn("SetSpanOperation","Text tree size exceeded the limit, styling may " +
                "become unpredictable");
        }

        // Clamp and insert priority bits into bits 16-23, preserve other bits except 16-23
        byte clampedPriority = (byte) Math.max(finalPriority, 0);
        // The byte cast turns 200 into -56, but the mask removes the sign bits, since (-56 << 16)
        // & 0xFF0000 equals 200 << 16.
        int modifiedFlags = (flags & ~0xFF0000) | ((clampedPriority << 16) & 0xFF0000);

        ssb.setSpan(span, start,end,modifiedFlags);
    }
}
