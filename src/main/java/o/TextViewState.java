/*
 * The constructor takes the snapshot and restore writes it back, in any later order and onto any
 * EditText. The text is copied into a new SpannableStringBuilder, so its spans are kept and later
 * edits to the source view do not alter the snapshot.
 */
package o;

import android.os.Build;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * Caches the text, text size, input type, hint, line limits and break strategy of an EditText
 * so they can be applied back to an EditText later.
 */
public final class TextViewState {

    private final SpannableStringBuilder text;
    private final int inputType;
    private final CharSequence hint;
    private final float textSize;
    private final int minLines;
    private final int maxLines;
    private final int breakStrategy;

    public TextViewState(EditText textView) {
        this.text = new SpannableStringBuilder(textView.getText());
        this.textSize = textView.getTextSize();
        this.inputType = textView.getInputType();
        this.hint = textView.getHint();
        this.minLines = textView.getMinLines();
        this.maxLines = textView.getMaxLines();

        if (Build.VERSION.SDK_INT >= 23) {
            breakStrategy = textView.getBreakStrategy();
        } else {
            // Break strategy exists only from API 23. Below that, 0 is stored and restore skips
            // it.
            breakStrategy = 0;
        }
    }

    public void restore(EditText textView) {
        textView.setText(text);
        // getTextSize returns pixels, so the size is reapplied in pixel units. The default scaled
        // unit would enlarge the text again on each restore.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setMinLines(minLines);
        textView.setMaxLines(maxLines);
        textView.setInputType(inputType);
        textView.setHint(hint);

        if (Build.VERSION.SDK_INT >= 23) {
            textView.setBreakStrategy(breakStrategy);
        }
    }
}
