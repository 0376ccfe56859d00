/*
 * Wraps a ProgressDialog that shows a fixed network-call message and can be shown, dismissed or
 * made cancelable.
 */
package app;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

@Deprecated
public class LoadingDialog {
    ProgressDialog dialog;

    public LoadingDialog(Context context) {
        // With a null context no dialog is created and the field stays null.
        if (context != null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(context.getString(R.string.dpay_network_call));
        }
    }

    public void show() {
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismiss() {
        try {
            // Dismisses only a dialog that is showing; any exception is swallowed.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public void setCancelable(boolean cancelable) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }
}
