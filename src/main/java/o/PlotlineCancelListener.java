package o;

import android.content.DialogInterface;

/** The full-page modal's cancel (back): tells the dialog's listener, which ends the flow. */
public final class PlotlineCancelListener implements DialogInterface.OnCancelListener {
    public final PlotlineDialog dialog;

    public PlotlineCancelListener(PlotlineDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface d) {
        PlotlineDialog.notifyCancelled(dialog);
    }
}
