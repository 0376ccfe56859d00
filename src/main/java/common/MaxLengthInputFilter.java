package common;

import android.text.InputFilter;

/**
 * Keeps the text within the maximum length that the field's own LengthFilter gives; with none
 * (null), any length passes.
 */
public class MaxLengthInputFilter extends InputFilter.LengthFilter {
    public MaxLengthInputFilter(Integer maxLength) {
        super(maxLength == null ? Integer.MAX_VALUE : maxLength);
    }
}
