/*
 * Click listener that ignores the clicked view and passes its stored dialog to
 * FragmentActivity$2.Instrument.
 */
package o;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final FragmentActivity$2 dialog;

    public CloseClickListener(FragmentActivity$2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity$2.Instrument(this.dialog);
    }
}
