/*
 * Click listener that keeps the target and action passed at construction in public final fields,
 * so both stay fixed for the listener's lifetime.
 */
package app;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ClickTarget source;
    public final ClickTarget.Action action;

    public ActionClickListener(ClickTarget clickTarget, ClickTarget.Action action) {
        this.source = clickTarget;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((ClickTarget.Action) null).perform(this.source, this.action);
    }
}
