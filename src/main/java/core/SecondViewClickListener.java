package core;

import android.view.View;

import so.plotline.insights.FlowViews.FlowDialog;

/** The flow dialog's handle: a tap slides the dialog half out of sight or back. */
public class SecondViewClickListener implements View.OnClickListener {
    public final FlowDialog dialog;

    public SecondViewClickListener(FlowDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        FlowDialog.toggleVisibility(dialog);
    }
}
