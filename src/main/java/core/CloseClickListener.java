package core;

import android.view.View;

import so.plotline.insights.FlowViews.FlowDialog;

/** The flow dialog's close button: tells the dialog's listener, which ends the flow. */
public class CloseClickListener implements View.OnClickListener {
    public final FlowDialog dialog;

    public CloseClickListener(FlowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        FlowDialog.dispatchEvent(dialog);
    }
}
