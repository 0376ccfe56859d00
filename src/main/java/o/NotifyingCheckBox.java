/*
 * Check box whose setChecked only reports the requested state to the listener, while updateChecked
 * is the path that changes the state.
 */
package o;

import android.content.Context;

import androidx.appcompat.widget.AppCompatCheckBox;

public class NotifyingCheckBox extends AppCompatCheckBox {
    private OnCheckedChangeListener listener = null;

    public NotifyingCheckBox(Context context) {
        super(context);
    }

    @Override
    public void setChecked(boolean checked) {
        // Super is not called, so a tap, which CompoundButton routes through setChecked, leaves
        // the box unchanged unless updateChecked is called.
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        this.listener = listener;
    }

    public void updateChecked(boolean checked) {
        if (isChecked() == checked) {
            return;
        }

        super.setChecked(checked);
    }
}
