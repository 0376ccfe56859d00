/*
 * Dialog cancel listener that ignores the dialog and forwards its stored close callback and popup
 * to FragmentActivity$2.valueOf whenever the dialog is cancelled.
 */
package o;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final PopupActions.CloseCallback onClose;
    public final FragmentFactory popup;

    public CancelListener(
            PopupActions.CloseCallback onClose,
            FragmentFactory popup
    ) {
        this.onClose = onClose;
        this.popup = popup;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        FragmentActivity$2.valueOf(
                onClose,
                popup
        );
    }
}
