/*
 * Forwards every click to DraggablePopupDialog.onButtonClick for the dialog given at construction;
 * the clicked view itself is never read.
 */
package o;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final DraggablePopupDialog dialog;
    public DialogClickListener(DraggablePopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        DraggablePopupDialog.onButtonClick(dialog);
    }
}
