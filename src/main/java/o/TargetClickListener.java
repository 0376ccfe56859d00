/*
 * Routes each click to the static TargetView.Holder.handleClick for the stored holder and ignores
 * which view was clicked.
 */
package o;

import android.view.View;

public final class TargetClickListener implements View.OnClickListener {
    public final TargetView.Holder holder;

    public TargetClickListener(TargetView.Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        TargetView.Holder.handleClick(this.holder);
    }
}
