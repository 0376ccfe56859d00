package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A dialog with a positive and a negative action and a cross that closes it; each reaches the
 * listener.
 */
public class ActionDialog extends AlertDialog {

    public interface Listener {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();

        void onCrossButtonClicked();
    }

    /** A null subtitle shows none; with cancelable, back and outside touches count as the cross. */
    public ActionDialog(Activity activity, Listener listener, String title, String message,
                        String positiveLabel, String negativeLabel, String subtitle, int iconRes,
                        boolean cancelable) {
        super(activity);
        setTitle(title);
        setMessage(subtitle == null ? message : message + "\n" + subtitle);
        setIcon(iconRes);
        setCancelable(cancelable);
        setButton(DialogInterface.BUTTON_POSITIVE, positiveLabel, (dialog, which) -> listener.onPositiveButtonClicked());
        setButton(DialogInterface.BUTTON_NEGATIVE, negativeLabel, (dialog, which) -> listener.onNegativeButtonClicked());
        setOnCancelListener(dialog -> listener.onCrossButtonClicked());
    }
}
