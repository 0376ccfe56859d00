package app;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog in the given theme (app.InfoDialog).
 */
public class BaseDialog extends AppCompatDialog {
    public BaseDialog(Context context, int theme) {
        super(context, theme);
    }
}
