/*
 * Filters typing into a field that takes unsigned decimal numbers, refusing edits that would start
 * with a dot, pass an optional total length, or put more than two digits after the dot. Each edit
 * is judged on the text it would produce: the base digit filter runs first, then the length rules,
 * then the decimal-place count.
 */
package o;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import kotlin.jvm.internal.Intrinsics;

public final class LimitedDecimalKeyListener extends DigitsKeyListener {

    private final Integer maxLength;
    private int maxDecimalDigits;

    public LimitedDecimalKeyListener(Integer maxLength) {
        super(false, true);
        this.maxLength = maxLength;
        // Two digits after the dot; nothing in this class changes it after construction.
        this.maxDecimalDigits = 2;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
        CharSequence newString = StringHelper.replaceRange((CharSequence) dest, dstart, dend, source);
        int dotIndex = StringHelper.indexOfChar(newString, '.', 0, false, 6);
        // When the helper reports the dot at index 0, returning the replaced part of dest leaves
        // the field unchanged, so text such as ".5" is refused.
        if (dotIndex == 0) {
            return new SpannableStringBuilder(dest, dstart, dend);
        }
        Integer num = this.maxLength;
        if (num != null) {
            int length = num;
            int intRepresentation = 0;

            // Without a dot, three characters are held back for a dot and two decimals: with
            // maxLength 10 that allows 7 whole digits, or 10 characters once a dot is present,
            // with the dot at index 7 at most.
            if (dotIndex >= 0) {
                intRepresentation = length;
            } else {
                intRepresentation = length - 3;
            }

            if (newString.length() > intRepresentation || dotIndex > length - 3) {
                return new SpannableStringBuilder(dest, dstart, dend);
            }
        }
        if (filtered != null) {
            source = filtered;
            start = 0;
            end = filtered.length();
        }
        int newCharLength = end - start;
        // An empty insertion is a pure deletion and is let through.
        if (newCharLength == 0) {
            return source;
        }
        int dlength = dest.length();
        int i = 0;
        while (true) {
            if (i >= dstart) {
                int position2 = start;
                while (true) {
                    if (position2 < end) {
                        if (source.charAt(position2) == '.') {
                            position2++;
                            // only an inserted dot limits the digits that follow it
                            if ((dlength - dend) + (end - position2) > this.maxDecimalDigits) {
                                return "";
                            }
                            break;
                        }
                        position2++;
                    } else {
                        break;
                    }
                }
                return new SpannableStringBuilder(source, start, end);
            } else if (dest.charAt(i) != '.') {
                i++;
            } else {
                int i2 = i + 1;
                // Counts digits after a dot found before the cursor: for dest "12.5" and one digit
                // typed at the end, 4 - 3 + 1 = 2 is allowed, while a further digit gives 3 and
                // returns "", dropping the insert.
                if ((dlength - i2) + newCharLength > this.maxDecimalDigits) {
                    return "";
                }
                return new SpannableStringBuilder(source, start, end);
            }
        }
    }
}
