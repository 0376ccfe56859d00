/*
 * A click listener that passes its stored button and activity to ModalButtonHandler.handleClick
 * and does not use the clicked view.
 */
package o;

import android.app.Activity;
import android.view.View;

public final class PendingActionClickListener implements View.OnClickListener {
    public final Activity activity;
    public final so.plotline.insights.Modal.a button;

    public PendingActionClickListener(so.plotline.insights.Modal.a button, Activity activity2) {
        this.button = button;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        ModalButtonHandler.handleClick(this.button, this.activity);
    }
}
