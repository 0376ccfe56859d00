/*
 * Click listener that forwards every click to the static
 * InflatedViewHelper.ClickTarget.handleClick with the target captured at construction; the clicked
 * view itself is not passed on.
 */
package common;

import android.view.View;

public final class InflateClickListener implements View.OnClickListener {
    public final InflatedViewHelper.ClickTarget target;

    public InflateClickListener(InflatedViewHelper.ClickTarget clickTarget) {
        this.target = clickTarget;
    }

    @Override
    public final void onClick(View view) {
        InflatedViewHelper.ClickTarget.handleClick(this.target);
    }
}
