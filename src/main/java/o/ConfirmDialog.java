package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A dialog that asks one thing: its title, text and picture, and the one button that confirms.
 */
public class ConfirmDialog extends AlertDialog {

    public ConfirmDialog(Activity activity, Runnable onConfirm, String title, String message,
                         String confirmLabel, int iconRes) {
        super(activity);
        setTitle(title);
        setMessage(message);
        setIcon(iconRes);
        setButton(DialogInterface.BUTTON_POSITIVE, confirmLabel, (dialog, which) -> onConfirm.run());
    }
}
