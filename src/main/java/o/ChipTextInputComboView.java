package o;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One field of the time picker's text input (Material keeps its ChipTextInputComboView to its package), as
 * o/TimeInputController uses it: a text input that is checked while its field is selected.
 */
public class ChipTextInputComboView extends FrameLayout implements Checkable {
    private final TextInputLayout textInputLayout;
    private boolean checked;

    public ChipTextInputComboView(Context context) {
        super(context);
        textInputLayout = new TextInputLayout(context);
        textInputLayout.addView(new TextInputEditText(textInputLayout.getContext()));
        addView(textInputLayout);
    }

    /** The field's text input. */
    public TextInputLayout $values() {
        return textInputLayout;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
