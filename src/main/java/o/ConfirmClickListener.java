/*
 * Dialog button listener that ignores which dialog and button fired, passing its stored target to
 * the shared click handler.
 */
package o;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ClickTarget target;

    public ConfirmClickListener(ClickTarget target) {
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ClickHandlers.INSTANCE.handleClick(this.target);
    }
}
