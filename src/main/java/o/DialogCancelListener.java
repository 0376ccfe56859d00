package o;

import android.content.DialogInterface;

/** The modal's cancel (back, a touch outside): tells the dialog's listener, which ends the flow. */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final WidgetDialog dialog;

    public DialogCancelListener(WidgetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface d) {
        WidgetDialog.notifyEventListenerOf(dialog);
    }
}
