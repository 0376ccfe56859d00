package o;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the resulting text is an integer no greater than the given maximum.
 */
public class MaxValueInputFilter implements InputFilter {
    private int mMax;

    public MaxValueInputFilter(int max) {
        this.mMax = max;
    }

    /**
     * Builds the text as it would read after the edit. Returning null keeps the edit and "" drops
     * the inserted text.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int
            dend) {
        try {
            StringBuilder input = new StringBuilder(dest);
            input.replace(dstart, dend, source.subSequence(start, end).toString());
            int inputNumber = Integer.parseInt(input.toString());
            if (inputNumber <= mMax)
                return null;
        } catch (NumberFormatException nfe) {
        }
        // Empty text fails to parse, so deleting the last digit is refused. "-" is refused too,
        // but "-5" passes.
        return "";
    }
}
